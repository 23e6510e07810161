/*
 * Forwards press and release events from the button strip to ColorSelector's handlers; other mouse
 * events do nothing.
 */
package lorrevan;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ColorSelector_closeb_ibc_mouseAdapter extends MouseAdapter
{
	ColorSelector adaptee;

	ColorSelector_closeb_ibc_mouseAdapter(ColorSelector adaptee)
	{
		this.adaptee = adaptee;
	}
	public void mousePressed(MouseEvent e)
	{
		adaptee.closeb_ibc_mousePressed(e);
	}
	public void mouseReleased(MouseEvent e)
	{
		adaptee.closeb_ibc_mouseReleased(e);
	}
}
