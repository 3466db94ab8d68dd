package unnamed;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.Charset;

public class FastJsonConfig {

    private com.alibaba.fastjson.serializer.u1d32[] serializeFilters;

    public FastJsonConfig() {
        Charset charset = Charsets.UTF_8;
        com.alibaba.fastjson.serializer.u1db9.ᶜ();
        com.alibaba.fastjson.parser.u13a5.Ẩ();

        SerializerFeature feature = SerializerFeature.BrowserSecure;
        serializeFilters = new com.alibaba.fastjson.serializer.u1d32[0];
    }

}
