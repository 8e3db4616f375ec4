/*
 * Runs hand-written volume scripts through a WebView's calEr function so the script-to-URL
 * conversion can be checked. Each test builds a multi-line JavaScript function body, quotes and
 * flattens it, replaces the whole-word variables with fixed numbers, and loads the result as a
 * javascript: URL with two extra string arguments. The three methods exposed to JavaScript only
 * echo their first argument, giving the page something to call back into.
 */
package com.dradavo.mzsurvey.base.jsinteration;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.UUID;

public class TestJsInteration
{

    /**
     * Returns str unchanged and ignores vol and polt; the lowercase getvalue is a separate name
     * from getValue to JavaScript as well.
     */
    @JavascriptInterface
    public String getvalue(String str, String vol, String polt)
    {
        return str;
    }

    @JavascriptInterface
    public String getValue(String str)
    {
        return str;
    }

    /**
     * This overload has the same behaviour as getvalue: the first argument is returned and the
     * other two are ignored.
     */
    @JavascriptInterface
    public String getValue(String str, String vol, String polt)
    {
        return str;
    }

    public void testJS(WebView webView)
    {
        String formula1 = "   if((D > 0) && (D <= 70.9)) {\n"
                + "                let d = foundFun(-0.1661345 + 0.983825482 * D, 2);\n"
                + "                let h = foundFun(1.6504613 + 0.78031609 * d - 0.0076188678 * Math.pow(d, 2), 2);\n"
                + "                let result = foundFun(0.000050168241 * (Math.pow(d, 1.7582894)) * (Math.pow(h, 1.1496653)), 4);\n"
                + "                return result;\n"
                + "            }else{\n"
                + "                  let dc = foundFun(-0.1661345 + 0.983825482 * (70.9 - 0.1), 2);\n"
                + "                  let hc = foundFun(1.6504613 + 0.78031609 * dc - 0.0076188678 * Math.pow(dc, 2),2);\n"
                + "                  let vcmax = foundFun(0.000050168241 * (Math.pow(dc, 1.7582894)) * (Math.pow(hc, 1.1496653)), 4);\n"
                + "                  let dmax = foundFun(-0.1661345 + 0.983825482 * 70.9, 2);\n"
                + "                  let hmax = foundFun(1.6504613 + 0.78031609 * dmax - 0.0076188678 * Math.pow(dmax, 2), 2);\n"
                + "                  let vmax = foundFun(0.000050168241 * (Math.pow(dmax, 1.7582894)) * (Math.pow(hmax, 1.1496653)), 4);\n"
                + "                  let result = foundFun(vmax + (vmax - vcmax) * (D - 70.9) * 10, 4);\n"
                + "                  return result;\n"
                + "            }";

        // Unlike the conversion in SimpleCalYiJsInteration, two spaces sit after the opening quote
        // here; the pair-removal step below deletes them.
        formula1 = "\"  " + formula1.replace("\"", "\\\"") + "\"  ";

        formula1 = formula1.replace("\n", "");
        // Each pair of spaces is removed, not merged into one, so an indent of three spaces leaves
        // one space and an indent of four leaves none. JavaScript accepts either.
        formula1 = formula1.replace("  ", "");
        // With D set to 80.0, the script's first test (D <= 70.9) fails, so the else branch runs.
        formula1 = formula1.replaceAll("\\bD\\b", 80.0 + "");
        formula1 = formula1.replaceAll("\\bH\\b", 15.0 + "");

        // The call is calEr with the flattened script, '111' and 'finished' as its three
        // arguments.
        formula1 = "javascript:calEr(" + formula1 + "," + "'111'" + ",'" + "finished'" + ")";

        webView.loadUrl(formula1);
    }

    public void testJiaoGiu(WebView webView)
    {
        // A random UUID is used as the third calEr argument here, where testJS passes the fixed
        // 'finished'.
        UUID uuid = UUID.randomUUID();
        String str = uuid.toString();
        // The script divides H by Hln (computed from D) to get k. It finds the band k falls in,
        // which sets kmid and ssj, and scales Hln by kmid to get H0. Only d3[0], the volume, is
        // returned.
        String formula1 = "let d3 = new Array(3);\n"
                + "          let kmid = 0;\n"
                + "          let result = 0;\n"
                + "          let Hln = D * D / (1.681422 + 0.5657354 * D + 0.02997197 * D * D);\n"
                + "          let k = H / Hln;\n"
                + "          let ssj = 0;\n"
                + "          if (k >= 1.336353)\n"
                + "            {\n"
                + "              kmid = 1.392413;\n"
                + "              ssj = 1;\n"
                + "            }\n"
                + "          if ((k >= 1.224233) && (k < 1.336353))\n"
                + "            {\n"
                + "              kmid = 1.280293;\n"
                + "              ssj = 2;\n"
                + "            }\n"
                + "          if ((k >= 1.112113) && (k < 1.224233))\n"
                + "            {\n"
                + "              kmid = 1.168173;\n"
                + "              ssj = 3;\n"
                + "            }\n"
                + "          if ((k >= 0.9999929) && (k < 1.112113))\n"
                + "            {\n"
                + "              kmid = 1.056053;\n"
                + "              ssj = 4;\n"
                + "            }\n"
                + "          if ((k >= 0.8878727) && (k < 0.9999929))\n"
                + "            {\n"
                + "              kmid = 0.9439328;\n"
                + "              ssj = 5;\n"
                + "            }\n"
                + "          if ((k >= 0.775727) && (k < 0.8878727))\n"
                + "            {\n"
                + "              kmid = 0.8318126;\n"
                + "              ssj = 6;\n"
                + "            }\n"
                + "          if (k < 0.775727)\n"
                + "            {\n"
                + "              kmid = 0.7196926;\n"
                + "              ssj = 7;\n"
                + "            }\n"
                + "          let H0 = Hln * kmid;\n"
                + "          let tmp1 = 1.52867068 + (0.0455840261 * D) + (0.0803372437 * H0);\n"
                + "          let tmp2 = 1.21009185 + (-0.08334350 * D) + (-0.03863249 * H0);\n"
                + "          result = foundFun(\n"
                + "              0.0000697027264 * (Math.pow(D, tmp1)) * (Math.pow(H0, tmp2)), 4);\n"
                + "          d3[0] = result;\n"
                + "          d3[1] = ssj;\n"
                + "          d3[2] = kmid;\n"
                + "          return d3[0];";

        formula1 = "\"  " + formula1.replace("\"", "\\\"") + "\"  ";

        formula1 = formula1.replace("\n", "");
        formula1 = formula1.replace("  ", "");
        formula1 = formula1.replaceAll("\\bD\\b", 22.4 + "");
        // The \b boundaries make sure only a standalone H is replaced. In Hln and H0 the H is
        // followed by another word character, so those names keep their letters.
        formula1 = formula1.replaceAll("\\bH\\b", 19.2 + "");
        formula1 = formula1.replaceAll("\\bZ\\b", 19.2 + "");
        Log.i("exp", formula1);

        formula1 = "javascript:calEr(" + formula1 + "," + "'1'" + ",'" + str + "')";

        webView.loadUrl(formula1);
    }
}
