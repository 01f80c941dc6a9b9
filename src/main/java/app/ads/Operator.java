/*
 * Gson fills these public fields by matching their names to the JSON keys; a key absent from the
 * file leaves its field null.
 */
package app.ads;

import java.util.List;

/**
 * One SIM operator as read by Gson from assets/operators.json: its name and its codes.
 */
public class Operator {

    public String name;

    public Data data;

    public static class Data {
        public List<Entry> entries;
    }

    /**
     * One code of the operator, e.g. title "Main balance" and code "*123#".
     */
    public static class Entry {
        public String title;
        public String code;
    }
}
