// Stand-in of the host platform: reads metadata/NAME.json from the class path, once a name.
package kd.bos.entity;

import com.alibaba.fastjson.JSON;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class EntityMetadataCache {
    private static final Map<String, MainEntityType> TYPES = new HashMap<>();

    public static MainEntityType getDataEntityType(String name) {
        return TYPES.computeIfAbsent(name, n -> new MainEntityType(JSON.parseObject(readResource("metadata/" + n + ".json"))));
    }

    public static String readResource(String path) {
        InputStream in = EntityMetadataCache.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalArgumentException("not on the class path: " + path);
        }
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }
}
