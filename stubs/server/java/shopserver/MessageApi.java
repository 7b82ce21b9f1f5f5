// Stand-in for the shop server that can't be had (see DESIGN.md section 4): the IMessage calls.
package shopserver;

import static shopserver.Response.obj;

/** IMessage: the signed-in customer's messages (MsgCountResponse keys). */
public class MessageApi {

    public static void register(Router r) {
        r.on("/IMessage/GetMsgCustomerCount", MessageApi::unreadCount);
    }

    /** Unread messages, of the given Type or all; 0 when nobody is signed in. */
    static void unreadCount(Request req, Response res) {
        int type = req.intParam("Type", 0);
        res.data(obj("Count", req.state().unreadMessages(type == 0 ? null : type)));
    }
}
