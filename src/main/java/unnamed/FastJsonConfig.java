/*
 * Holds a fastjson serializer filter array, set to empty; the constructor also fetches fastjson's
 * global SerializeConfig and ParserConfig instances.
 */
package unnamed;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public class FastJsonConfig {

    /**
     * Starts as a zero-length array, never null.
     */
    private SerializeFilter[] serializeFilters;

    public FastJsonConfig() {
        Charset charset = Charsets.UTF_8;
        SerializeConfig.getGlobalInstance();
        ParserConfig.getGlobalInstance();

        SerializerFeature feature = SerializerFeature.BrowserSecure;
        serializeFilters = new SerializeFilter[0];
    }

}
