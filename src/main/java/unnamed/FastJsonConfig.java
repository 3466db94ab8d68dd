package unnamed;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public class FastJsonConfig {

    private com.alibaba.fastjson.serializer.SerializeFilter[] serializeFilters;

    public FastJsonConfig() {
        Charset charset = Charsets.UTF_8;
        com.alibaba.fastjson.serializer.SerializeConfig.getGlobalInstance();
        com.alibaba.fastjson.parser.ParserConfig.getGlobalInstance();

        SerializerFeature feature = SerializerFeature.BrowserSecure;
        serializeFilters = new com.alibaba.fastjson.serializer.SerializeFilter[0];
    }

}
