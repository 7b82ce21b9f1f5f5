// Stand-in for the shop server that can't be had (see DESIGN.md section 4): the IMessage calls.
package shopserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static shopserver.Response.obj;

/**
 * IMessage: the signed-in customer's messages (MsgHomeResponse, MsgCountResponse, MsgListResponse keys). A page of
 * one type's list is read when it is sent; SetMsgCustomer marks the given Type read (none without one).
 */
public class MessageApi {

    public static void register(Router r) {
        r.on("/IMessage/GetMsgCustomerCount", MessageApi::unreadCount);
        r.on("/IMessage/GetMsgHome", MessageApi::home);
        r.on("/IMessage/GetMsgCustomer", MessageApi::list);
        r.on("/IMessage/SetMsgCustomer", MessageApi::markRead);
    }

    /** Unread messages, of the given Type or all; 0 when nobody is signed in. */
    static void unreadCount(Request req, Response res) {
        int type = req.intParam("Type", 0);
        res.data(obj("Count", req.state().unreadMessages(type == 0 ? null : type)));
    }

    /** One entry a message type, by type: its newest message and its unread count. */
    static void home(Request req, Response res) {
        Seed.Account account = signedIn(req, res);
        if (account == null) {
            return;
        }
        Map<Integer, Seed.Message> newest = new TreeMap<>();
        for (Seed.Message m : account.messages) {
            Seed.Message n = newest.get(m.Type);
            if (n == null || m.DateTime.compareTo(n.DateTime) > 0) {
                newest.put(m.Type, m);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Seed.Message m : newest.values()) {
            list.add(obj("Type", m.Type, "Content", m.Content, "DateTime", m.DateTime,
                    "Count", req.state().unreadMessages(m.Type)));
        }
        res.data(obj("HomeMsg", list));
    }

    /** A page (offset, limit) of one Type's messages, newest first, as they were; then they count as read. */
    static void list(Request req, Response res) {
        Seed.Account account = signedIn(req, res);
        if (account == null) {
            return;
        }
        int type = req.intParam("Type", 0);
        List<Seed.Message> all = new ArrayList<>();
        for (Seed.Message m : account.messages) {
            if (m.Type == type) {
                all.add(m);
            }
        }
        Collections.sort(all, new Comparator<Seed.Message>() {
            @Override
            public int compare(Seed.Message a, Seed.Message b) {
                return b.DateTime.compareTo(a.DateTime);
            }
        });
        int offset = Math.max(0, req.intParam("offset", 0));
        int end = Math.min(all.size(), offset + Math.max(1, req.intParam("limit", 20)));
        List<Object> page = new ArrayList<>();
        for (Seed.Message m : all.subList(Math.min(offset, end), end)) {
            page.add(obj("MsgID", m.MsgID, "Type", m.Type, "Title", m.Title, "Content", m.Content,
                    "DateTime", m.DateTime, "IsRead", m.IsRead));
            m.IsRead = 1;
        }
        res.data(page);
    }

    /** Marks the messages of Type read (none without a Type) and answers the unread left; 0 when signed out. */
    static void markRead(Request req, Response res) {
        Seed.Account account = req.state().loggedIn();
        int type = req.intParam("Type", 0);
        if (account != null) {
            for (Seed.Message m : account.messages) {
                if (m.Type == type) {
                    m.IsRead = 1;
                }
            }
        }
        res.data(obj("Count", req.state().unreadMessages(null)));
    }

    private static Seed.Account signedIn(Request req, Response res) {
        Seed.Account account = req.state().loggedIn();
        if (account == null) {
            res.fail("100", "请先登录");
        }
        return account;
    }
}
