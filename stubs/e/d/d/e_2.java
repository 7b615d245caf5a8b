package e.d.d;

import com.google.gson.Gson;

/**
 * Stand-in for the JSON parser under the name that the app calls: hands on to Gson.
 */
public class e_2 {
    private final Gson gson = new Gson();

    public <T> T i(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
