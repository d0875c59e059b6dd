/*
 * Wraps one shared Gson instance that converts objects, lists and JSON trees. getGson registers
 * three lenient number adapters for int, long and double, both primitive and boxed. With these
 * adapters a JSON null stays null, and an unreadable value is skipped and read as -1 instead of
 * failing the whole parse. The adapters are static fields set when the class loads, so they exist
 * before the first getGson call. The lazy fields take no lock.
 */
package app.util2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class JsonUtils {
    public static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, intAdapter)).
                    registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, longAdapter)).
                    registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, doubleAdapter)).
                    create();
        }
        return gson;
    }

    public static JsonParser jsonParser;

    public static JsonParser getParser() {
        if (jsonParser == null) {
            jsonParser = new JsonParser();
        }
        return jsonParser;
    }

    public static <T> T fromJson(Class<T> clz, String json) {
        // Because of the lenient number adapters, a malformed number leaves -1 in its field
        // instead of throwing.
        return getGson().fromJson(json, clz);
    }

    public static JsonObject toJsonObject(Object obj) {
        // Throws IllegalStateException if obj does not serialize to a JSON object, for example
        // when it is a string or a list.
        return getGson().toJsonTree(obj).getAsJsonObject();
    }

    public static JsonArray toJsonArray(List list) {
        return getGson().toJsonTree(list).getAsJsonArray();
    }

    public static String toJson(Object obj) {
        return getGson().toJson(obj);
    }

    public static <T> List<T> fromJsonList(Class<T> clz, String jsonStr) {
        // The parameterized type makes Gson build clz instances for the elements, where a plain
        // List type would give maps instead.
        Type type = TypeToken.getParameterized(List.class, clz).getType();
        return getGson().fromJson(jsonStr, type);
    }

    public static <T> List<T> fromJsonElementList(Class<T> clz, JsonElement jsonElement) {
        Type type = TypeToken.getParameterized(List.class, clz).getType();
        return getGson().fromJson(jsonElement, type);
    }


    public static String toJsonString(List list) {
        return toJsonArray(list).toString();
    }

    public static JsonElement parseJson(String json) {
        return getParser().parse(json);
    }

    /**
     * 读取int值，无法解析时跳过该值并返回-1
     */
    public static TypeAdapter<Number> intAdapter = new TypeAdapter<Number>() {
        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                // A quoted number such as "12" still reads as 12, while 1.5 or "abc" make nextInt
                // throw NumberFormatException and lead to -1.
                return in.nextInt();
            } catch (NumberFormatException e) {
                // nextString consumes the rejected value so that the reader moves on to the next
                // token; a genuine -1 in the JSON reads the same as a rejected value.
                in.nextString(); //skip error value
                return -1;
            }
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }
    };

    /**
     * 读取long值，无法解析时跳过该值并返回-1
     */
    public static TypeAdapter<Number> longAdapter = new TypeAdapter<Number>() {
        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                return in.nextLong();
            } catch (Exception e) {
                in.nextString(); //skip error value
                return -1;
            }
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }
    };

    /**
     * 读取double值，无法解析时跳过该值并返回-1
     */
    public static TypeAdapter<Number> doubleAdapter = new TypeAdapter<Number>() {
        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                return in.nextDouble();
            } catch (Exception e) {
                in.nextString(); //skip error value
                return -1;
            }
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }
    };

}
