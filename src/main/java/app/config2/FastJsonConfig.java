/*
 * Bundles fastjson settings in public mutable fields: a charset, shared parser and serializer
 * instances, feature and filter lists, and an enabled flag.
 */
package app.config2;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.Charset;

import app.serialize.Settings2;

import app.parse.Filter;
import app.parse.Parser;

import app.charset.CharsetDefaults;

public class FastJsonConfig {

    public Charset charset = CharsetDefaults.defaultCharset;

    public Parser parserConfig = Parser.getInstance();

    public Settings2 serializeConfig = Settings2.getInstance();

    public SerializerFeature[] serializerFeatures = {
            SerializerFeature.BrowserSecure,
    };

    /**
     * Starts as an empty array rather than null, so no filters apply by default.
     */
    public Filter[] filters = new Filter[0];

    public Feature[] features = new Feature[0];

    public boolean enabled = true;
}
