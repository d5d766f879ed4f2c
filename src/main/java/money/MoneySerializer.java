/*
 * Converts Moneta Money values to and from JSON for fastjson, with one shared instance acting as
 * both serializer and deserializer. write emits a two-field object. deserialze reads the currency
 * either as a plain code string or as a nested object with a currencyCode field, and it requires
 * the amount to be a JSON number.
 */
package money;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;

import javax.money.Monetary;

import org.javamoney.moneta.Money;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

public class MoneySerializer implements ObjectSerializer, ObjectDeserializer {
    public static final MoneySerializer INSTANCE = new MoneySerializer();

    // Writes the amount as {"numberStripped": ..., "currency": "<code>"}
    @Override
    public void write(JSONSerializer jsonSerializer, Object object, Object fieldName, Type fieldType, int features) {
        Money money = (Money) object;
        if(money == null) {
            jsonSerializer.writeNull();
            return;
        }

        SerializeWriter out = jsonSerializer.out;

        // getNumberStripped drops trailing zeros, so Money.of(12.50, "EUR") is written as
        // {"numberStripped":12.5,"currency":"EUR"}.
        out.writeFieldValue('{', "numberStripped", money.getNumberStripped());
        out.writeFieldValue(',', "currency", money.getCurrency().getCurrencyCode());
        out.write((int) '}');
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        JSONObject jsonObject = parser.parseObject();
        Object currency = jsonObject.get("currency");
        String currencyCode = null;
        // Besides a plain code string, a nested object is accepted, and its currencyCode field is
        // read as the code.
        if(currency instanceof JSONObject) {
            currencyCode = ((JSONObject) currency).getString("currencyCode");
        } else if(currency instanceof String) {
            currencyCode = (String) currency;
        }

        Object numberStripped = jsonObject.get("numberStripped");
        if (numberStripped instanceof Number){
            return (T) Money.of((Number) numberStripped, Monetary.getCurrency(currencyCode));
        }

        // A missing or non-numeric amount, such as a quoted string, ends in
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();

    }

    // No fast-match token
    @Override
    public int getFastMatchToken() {
        return 0;
    }
}
