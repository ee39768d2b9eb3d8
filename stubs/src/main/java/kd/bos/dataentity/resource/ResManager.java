// Stand-in of the host platform: it holds no translations and gives back the text it is given.
package kd.bos.dataentity.resource;

public class ResManager {

    /**
     * Text comes back as given and args are unused; the platform localizes the text and formats
     * args into it.
     */
    public static String loadKDString(String text, String resourceId, String systemType, Object... args) {
        return text;
    }
}
