/*
 * Splits Alipay's raw result string into key={value} pairs with one regex and keeps only the
 * values of resultStatus and result; memo and any other key are skipped.
 */
package top.sydedor.dms.model.pojo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Client-side: the result string Alipay's PayTask returns, in the form
 * resultStatus={9000};memo={...};result={...}. resultStatus 9000 is paid, 8000 still pending.
 */
public class PayResult {

    /**
     * Group 1 is the key, and group 2 is the value up to the first } that is followed by ;key={ or
     * by an optional ; at the end. Example: resultStatus={9000};memo={};result={ok} yields 9000
     * and ok.
     */
    private static final Pattern ITEM = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|;?$)", Pattern.DOTALL);

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // A null input leaves both fields null.
        if (rawResult == null) {
            return;
        }
        Matcher matcher = ITEM.matcher(rawResult);
        // A key that appears twice keeps its last value.
        while (matcher.find()) {
            if ("resultStatus".equals(matcher.group(1))) {
                resultStatus = matcher.group(2);
            } else if ("result".equals(matcher.group(1))) {
                result = matcher.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
