/*
 * Change listener that forwards each event from the vertical pan spinner to
 * ZmPnFrame.PanSpinnerY_stateChanged.
 */
package lorrevan;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ZmPnFrame_PanSpinnerY_changeAdapter implements ChangeListener 
{
	ZmPnFrame adaptee;

	ZmPnFrame_PanSpinnerY_changeAdapter(ZmPnFrame adaptee) 
	{
		this.adaptee = adaptee;
	}
	public void stateChanged(ChangeEvent e) 
	{
		adaptee.PanSpinnerY_stateChanged(e);
	}
}
