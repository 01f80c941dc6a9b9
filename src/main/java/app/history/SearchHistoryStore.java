/*
 * Reads the search history, stored as a JSON string array under SEARCH_KEY in the private SEARCH
 * preferences, and returns it as a mutable list. Parsing runs Gson's String[] adapter on a lenient
 * JsonReader, then checks that nothing follows the array. The no-argument constructor leaves
 * preferences null. loadSearchHistory does not use that field and opens the preferences itself
 * from the given context.
 */
package app.history;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistoryStore {
    public SharedPreferences preferences;

    public SearchHistoryStore() {

    }

    public SearchHistoryStore(Context context) {
        this.preferences = context.getSharedPreferences("SEARCH", Context.MODE_PRIVATE);
        this.preferences.edit();
    }

    public ArrayList<String> loadSearchHistory(Context context) {
        ArrayList<String> searches = new ArrayList<>();
        SharedPreferences preferences = context.getSharedPreferences("SEARCH", Context.MODE_PRIVATE);
        // A missing key gives an empty list, not null.
        if (!preferences.contains("SEARCH_KEY")) {
            return searches;
        }

        Gson gson = new Gson();
        Object parsed = null;
        String json = preferences.getString("SEARCH_KEY", null);
        if (json != null) {
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(false);
            boolean isEmpty = true;
            // Leniency is on only while the value is read, and the finally block resets it, so the
            // check for trailing content below runs in strict mode.
            reader.setLenient(true);
            try {
                // If the document holds no tokens, peek reaches end of input while isEmpty is
                // still true. That EOF is then swallowed and parsed stays null.
                reader.peek();
                isEmpty = false;
                parsed = gson.getAdapter(TypeToken.get(String[].class)).read(reader);
            } catch (EOFException e) {
                // An empty document yields no result; a truncated one is a syntax error.
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                // Wraps the assertion in a new one with a prefixed message and keeps the original
                // as its cause.
                AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
                error.initCause(e);
                throw error;
            } finally {
                reader.setLenient(false);
            }
            if (parsed != null) {
                try {
                    // Once a value has been read, anything other than end of document after the
                    // array is an error.
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }

        // Primitive types are mapped to their wrapper classes before casting.
        Class<?> type = String[].class;
        Class<?> wrapped;
        // type is String[], so no primitive branch matches and wrapped is type itself.
        if (type == int.class) {
            wrapped = Integer.class;
        } else if (type == float.class) {
            wrapped = Float.class;
        } else if (type == byte.class) {
            wrapped = Byte.class;
        } else if (type == double.class) {
            wrapped = Double.class;
        } else if (type == long.class) {
            wrapped = Long.class;
        } else if (type == char.class) {
            wrapped = Character.class;
        } else if (type == boolean.class) {
            wrapped = Boolean.class;
        } else if (type == short.class) {
            wrapped = Short.class;
        } else if (type == void.class) {
            wrapped = Void.class;
        } else {
            wrapped = type;
        }
        // The fixed-size list from asList is copied into an ArrayList, so callers can add and
        // remove entries.
        List<String> list = Arrays.asList((String[]) wrapped.cast(parsed));
        return new ArrayList<>(list);
    }
}
