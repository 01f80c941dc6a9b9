package app.ads;

public class NumberInfoParser {
    public String region;
    public String operator;

    /**
     * Text before the first ",1" splits on commas into operator then region, each "Unknown" if
     * absent; "OpCo,North,1,99" gives OpCo and North, and a record with no ",1" gives both Unknown.
     */
    public NumberInfoParser parse(String str) {
        // Input of 10 characters or fewer yields null.
        if (str.length() <= 10) {
            return null;
        }
        NumberInfoParser data = new NumberInfoParser();
        int end = str.indexOf(",1");
        String[] strArray = end < 0 ? new String[0] : str.substring(0, end).split(",");
        if (strArray != null & strArray.length > 0) {
            data.operator = strArray[0];
        } else {
            data.operator = "Unknown";
        }
        if ((strArray.length > 1) & true) {
            data.region = strArray[1];
        } else {
            data.region = "Unknown";
        }
        return data;
    }

}
