// Stand-in for the shop server that can't be had (see DESIGN.md section 4): the ICart calls.
package shopserver;

import java.math.BigDecimal;
import java.math.RoundingMode;

import static shopserver.Response.obj;

/** ICart: the device's cart (CartCountResponse keys). */
public class CartApi {

    public static void register(Router r) {
        r.on("/ICart/GetPromotionCartCount", CartApi::cartCount);
    }

    /** Counts and totals of the cart lines; totalCount is the number of lines (the home tab's badge). */
    static void cartCount(Request req, Response res) {
        ShopState st = req.state();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal selectedTotal = BigDecimal.ZERO;
        int selected = 0;
        for (ShopState.CartLine line : st.cart()) {
            Seed.Product p = st.seed.product(line.productSysNo);
            BigDecimal amount = p == null ? BigDecimal.ZERO
                    : ShopState.money(p.price).multiply(BigDecimal.valueOf(line.quantity));
            total = total.add(amount);
            if (line.selected) {
                selected++;
                selectedTotal = selectedTotal.add(amount);
            }
        }
        res.data(obj("totalAmt", whole(total), "disCountAmt", 0, "totalSelectCount", selected,
                "totalSelectAmt", whole(selectedTotal), "totalCount", st.cart().size()));
    }

    /** The app holds these amounts as ints. */
    private static int whole(BigDecimal amount) {
        return amount.setScale(0, RoundingMode.HALF_UP).intValue();
    }
}
