// Stand-in for the app's REST server (/xserver/...): who marked what, by kind (follow, favor a
// post, collect a post, subscribe a monitor channel, remind a raffle...). A mark is a user id and a
// target id; both directions are kept so a list can be read from either side, oldest first.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Marks {

    private final Map<String, LinkedHashSet<String>> byUser = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> byTarget = new HashMap<>();

    /** Sets or clears the mark; true when that changed anything. */
    boolean set(String kind, String user, String target, boolean on) {
        Set<String> t = byUser.computeIfAbsent(kind + "|" + user, k -> new LinkedHashSet<>());
        Set<String> u = byTarget.computeIfAbsent(kind + "|" + target, k -> new LinkedHashSet<>());
        if (on) {
            boolean changed = t.add(target);
            u.add(user);
            return changed;
        }
        u.remove(user);
        return t.remove(target);
    }

    boolean has(String kind, String user, String target) {
        if (user == null || target == null) return false;
        Set<String> t = byUser.get(kind + "|" + user);
        return t != null && t.contains(target);
    }

    /** What user marked, oldest first. */
    List<String> targets(String kind, String user) {
        Set<String> t = byUser.get(kind + "|" + user);
        return t == null ? new ArrayList<>() : new ArrayList<>(t);
    }

    /** Who marked target, oldest first. */
    List<String> users(String kind, String target) {
        Set<String> u = byTarget.get(kind + "|" + target);
        return u == null ? new ArrayList<>() : new ArrayList<>(u);
    }

    int count(String kind, String target) {
        Set<String> u = byTarget.get(kind + "|" + target);
        return u == null ? 0 : u.size();
    }
}
