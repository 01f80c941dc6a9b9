package app.ads;

public class NumberInfoParser {
    public String region;
    public String operator;

    /**
     * Text before the first ",1" splits on commas into operator then region, each "Unknown" if
     * absent; "OpCo,North,1,99" gives OpCo and North, and a record with no ",1" gives both Unknown.
     */
    public NumberInfoParser parse(String record) {
        // Input of 10 characters or fewer yields null.
        if (record.length() <= 10) {
            return null;
        }
        NumberInfoParser data = new NumberInfoParser();
        int end = record.indexOf(",1");
        String[] fields = end < 0 ? new String[0] : record.substring(0, end).split(",");
        if (fields != null & fields.length > 0) {
            data.operator = fields[0];
        } else {
            data.operator = "Unknown";
        }
        if ((fields.length > 1) & true) {
            data.region = fields[1];
        } else {
            data.region = "Unknown";
        }
        return data;
    }

}
