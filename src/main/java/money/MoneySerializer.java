package money;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.math.BigDecimal;

import javax.money.Monetary;

import org.javamoney.moneta.Money;

import p.v_2;

import q.d1_2;
import q.i0_2;
import q.t0_2;

public class MoneySerializer implements t0_2, v_2 {
    public static final MoneySerializer INSTANCE = new MoneySerializer();

    // Writes the amount as {"numberStripped": ..., "currency": "<code>"}
    @Override
    public void b(i0_2 jsonSerializer, Object object, Object fieldName, Type fieldType, int features) {
        Money money = (Money) object;
        if(money == null) {
            jsonSerializer.G();
            return;
        }

        d1_2 out = jsonSerializer.k;

        out.v('{', "numberStripped", money.getNumberStripped());
        out.u(',', "currency", money.getCurrency().getCurrencyCode());
        out.write((int) '}');
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T d(o.a_2 parser, Type type, Object fieldName) {
        JSONObject jsonObject = parser.D();
        Object currency = jsonObject.get("currency");
        String currencyCode = null;
        if(currency instanceof JSONObject) {
            currencyCode = ((JSONObject) currency).getString("currencyCode");
        } else if(currency instanceof String) {
            currencyCode = (String) currency;
        }

        Object numberStripped = jsonObject.get("numberStripped");
        if (numberStripped instanceof BigDecimal){
            return (T) Money.of((BigDecimal) numberStripped, Monetary.getCurrency(currencyCode));
        }

        throw new UnsupportedOperationException();

    }

    // No fast-match token
    @Override
    public int c() {
        return 0;
    }
}
