/*
 * A static queue of text commands that is batched into one form POST to a fixed endpoint. Callers
 * set the endpoint once with SetBasePath and build command strings from CmdStr, by PCMD_ index,
 * plus arguments. They queue those strings with AddCmd and then call CmdExecute. CmdExecute posts
 * the whole batch, stores the reply text in RespStr and empties the queue. All state is static, so
 * every caller shares one buffer, one set of counters and one connected flag.
 */
package lorrevan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Properties;

final class TCmdProcessor
{
    /**
     * Command kinds for AddCmd; each has its own key prefix (SREQ, SCMD, NCMD) and counter.
     */
    public static final int PGET = 0;
    public static final int PSET = 1;
    public static final int NSET = 2;
    /**
     * Pending batch: each key is a prefix plus a 1-based counter and each value is command text;
     * e.g. two PSET calls give SCMD1 and SCMD2.
     */
    private static Properties TCommandBuffer = new Properties();
    private static int SetCmdCount = 0;
    private static int ReqCmdCount = 0;
    private static int NcdCmdCount = 0;
    public static String RespStr;
    /**
     * Starts true; CmdExecute can set it false and nothing here sets it back, after which batches
     * are still cleared but no longer sent.
     */
    public static boolean fConnected = true;
    private static URL SBaseURL;
    private static final String SCMD = "SCMD";
    private static final String SREQ = "SREQ";
    private static final String NCMD = "NCMD";
    /**
     * Indexes into CmdStr; the 39 values 0x00 to 0x26 match the 39 table entries in order.
     */
    public static final int PCMD_BRI                = 0x00;
    public static final int PCMD_SAT                = 0x01;
    public static final int PCMD_CON                = 0x02;
    public static final int PCMD_HUE                = 0x03;
    public static final int PCMD_OPTM               = 0x04;
    public static final int PCMD_SRC_STAT           = 0x05;
    public static final int PCMD_SRC_TYPE           = 0x06;
    public static final int PCMD_BORDER_COLOR       = 0x07;
    public static final int PCMD_LABEL_STAT         = 0x08;
    public static final int PCMD_LABEL_NAME         = 0x09;
    public static final int PCMD_LABEL_BORDER_WIDTH = 0x0A;
    public static final int PCMD_LABEL_BCKG_COLOR   = 0x0B;
    public static final int PCMD_LABEL_COLOR        = 0x0C;
    public static final int PCMD_PRIORITY           = 0x0D;
    public static final int PCMD_BGSRC              = 0x0E;
    public static final int PCMD_PRESET_NAME        = 0x0F;
    public static final int PCMD_SHARP              = 0x10;
    public static final int PCMD_WDR                = 0x11;
    public static final int PCMD_WSR                = 0x12;
    public static final int PCMD_INTM               = 0x13;
    public static final int PCMD_FREEZE             = 0x14;
    public static final int PCMD_UNDERSCAN          = 0x15;
    public static final int PCMD_OVERSCAN           = 0x16;
    public static final int PCMD_OPFADE             = 0x17;
    public static final int PCMD_QV                 = 0x18;
    public static final int PCMD_WINID              = 0x19;
    public static final int PCMD_FULL_SCREEN        = 0x1A;
    public static final int PCMD_PRESET_DELETE      = 0x1B;
    public static final int PCMD_PRESET_SAVE        = 0x1C;
    public static final int PCMD_PRESET_LOAD        = 0x1D;
    public static final int PCMD_RESET_WSR          = 0x1E;
    public static final int PCMD_DV_NORMAL          = 0x1F;
    public static final int PCMD_DV_STRETCH         = 0x20;
    public static final int PCMD_DV_CROP            = 0x21;
    public static final int PCMD_VAR                = 0x22;
    public static final int PCMD_LABEL_JUST         = 0x23;
    public static final int PCMD_LABEL_POSITION     = 0x24;
    public static final int PCMD_PRESET_LIST        = 0x25;
    public static final int PCMD_LOGOUT             = 0x26;
    /**
     * Each command word ends in a space so an argument can be appended directly, e.g.
     * GetCmdStr(PCMD_BRI) + 50 gives "bri 50".
     */
    public static final String[] CmdStr =
    new String[]{
                    "bri ", "sat ", "con ", "hue ", "optm ", "winen ", "insrc ", "wbcolor ",
                        "wlen ", "wlname ", "wbwidth ", "wlbgcolor ", "wlcolor ", "pri ", "bgsrc ",
                        "wpname ", "sharp ", "windestrect ", "winsrcrect ", "intm ", "freeze ", "uns ",
                        "ovs ", "open ", "qv ", "winid ", "fs ", "confirmwpd ", "confirmwps ", "wpload ",
                        "rsr ", "dv normal ", "dv stretch ", "dv crop ", "var ", "wljust ", "wlpos ",
                        "wplist ", "WCPLOGOUT ",
                    };
    /**
     * Joins by plain concatenation, so basePath needs its trailing slash; a MalformedURLException
     * is an IOException, so it is printed and SBaseURL keeps its previous value.
     */
    public static void SetBasePath(String basePath)
    {
       try {
          SBaseURL = new URL(basePath + "goform/OpusGoForm/OpusGoForm");
       } catch (IOException e) {
          e.printStackTrace();
       }
    }
    /**
     * Enabling output makes an HTTP connection send a POST. Keys are written raw and values are
     * URL-encoded as UTF-8, so SCMD1 with "bri 50" becomes SCMD1=bri+50. Pairs follow Properties'
     * hashtable enumeration order rather than insertion order; only the numbered keys carry the
     * sequence.
     */
    public static String doPost(URL url, Properties params) throws IOException
    {
        URLConnection connection = url.openConnection();
        connection.setDoOutput(true);
        PrintWriter out = new PrintWriter(connection.getOutputStream());
        Enumeration pp = params.keys();
        while (pp.hasMoreElements())
        {
            String key = (String) pp.nextElement();
            String value = params.getProperty(key);
            out.print(key);
            out.print('=');
            out.print(URLEncoder.encode(value, "UTF-8"));
            // Checked after each pair so '&' appears only between pairs and never after the last
            // one.
            if (pp.hasMoreElements())
                out.print('&');
        }
        out.close();
        StringBuffer result;
        BufferedReader in;
        try
        {
            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        } catch (IOException e)
        {
            // If the read fails on an HTTP connection, its error body is read instead and returned
            // like a normal reply; non-HTTP connections or a missing error stream rethrow.
            if (!(connection instanceof HttpURLConnection))
                throw e;
            InputStream err = ((HttpURLConnection) connection).getErrorStream();
            if (err == null)
                throw e;
            in = new BufferedReader(new InputStreamReader(err));
        }
        result = new StringBuffer();
        String line;
        // readLine drops line terminators, so a reply of "OK" and "1" on two lines comes back as
        // "OK1".
        while ((line = in.readLine()) != null)
        {
            result.append(line);
        }
        in.close();
        return result.toString();
    }
    /**
     * Posts only when the buffer is non-empty and fConnected is true; SetBasePath must have
     * succeeded first, since a null SBaseURL throws an uncaught NullPointerException. A failed
     * post is printed and leaves RespStr at its previous value, so fConnected turns false only
     * while no reply has yet been stored. The buffer is cleared in every case, and unsent commands
     * are dropped.
     */
    public static void CmdExecute()
    {
        if (!TCommandBuffer.isEmpty())
        {
            try
            {//Execute commands from TCommandBuffer
                if (fConnected) RespStr = doPost(SBaseURL, TCommandBuffer);
            } catch (IOException e)
            {
                e.printStackTrace();
            }
            if (RespStr == null) fConnected = false;
        }
        ClearCmdBuffer();
    }
    public static String GetCmdStr(int ID)
    {
        // An ID outside 0 to 38 throws ArrayIndexOutOfBoundsException.
        return CmdStr[ID];
    }
    public static void ClearCmdBuffer()
    {
        // Resetting the counters restarts numbering, so each batch again begins with SREQ1, SCMD1
        // and NCMD1.
        TCommandBuffer.clear();
        SetCmdCount = 0;
        ReqCmdCount = 0;
        NcdCmdCount = 0;
    }
    /**
     * The counter is incremented before use, so keys start at 1. A Type other than PGET, PSET or
     * NSET matches no case and the command is dropped. A null CmdStr makes Properties.put throw
     * NullPointerException.
     */
    public static void AddCmd(int Type, String CmdStr)
    {
        switch (Type)
        {
            case PGET :
                ReqCmdCount++;
                TCommandBuffer.put(SREQ + String.valueOf(ReqCmdCount), CmdStr);
                break;
            case PSET :
                SetCmdCount++;
                TCommandBuffer.put(SCMD + String.valueOf(SetCmdCount), CmdStr);
                break;
            case NSET :
                NcdCmdCount++;
                TCommandBuffer.put(NCMD + String.valueOf(NcdCmdCount), CmdStr);
                break;
        }
    }
}
