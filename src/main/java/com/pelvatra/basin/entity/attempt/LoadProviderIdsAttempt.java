/*
 * Translates a set of ids between customer ids and entity ids for one provider name, using the
 * provider-to-entity map table. The constructor seeds a map keyed by every input id.
 * performAttempt queries the database in batches and replaces each found key's value with the id
 * from the other column, and getResult hands back that same map. Ids with no matching row keep
 * their seeded value. toGuids picks the direction: true looks up by customer_id and returns
 * entity_id, false does the reverse.
 */
package com.pelvatra.basin.entity.attempt;

import com.pelvatra.basin.UnreplicatedAttempt;
import com.pelvatra.basin.database.jdbc.ConnectionFactory;
import com.pelvatra.util.Iterators;
import com.pelvatra.util.Util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class LoadProviderIdsAttempt
    extends UnreplicatedAttempt {

    private String pid = null;
    /**
     * Keys are the input ids and values are filled in by performAttempt; duplicate input ids
     * collapse into one key.
     */
    private HashMap<String,String> inout = new HashMap<String,String>();
    private boolean toGuids = false;

    public LoadProviderIdsAttempt(String pid, Collection<String> ids, boolean toGuids) {
        this.pid = pid;
        this.toGuids = toGuids;
        Iterators.addAll(inout, ids.iterator(), new Iterators.SelfToConstMapper(""));
    }

    public void performAttempt()
        throws Exception {
        Util.Timer tm = new Util.Timer(null, "Loading entity provider ids.");

        String col1 = toGuids ? "customer_id" : "entity_id";
        String col2 = toGuids ? "entity_id" : "customer_id";

        // Look the ids up in batches of at most 200
        for (Iterator<String> it = inout.keySet().iterator(); it.hasNext(); ) {
            List<String> batch = new ArrayList<String>();
            while (batch.size() < 200 && it.hasNext()) {
                batch.add(it.next());
            }
            // Builds one placeholder per id, for example "?, ?, ?" for three ids, to match the
            // bind loop below.
            StringBuilder marks = new StringBuilder();
            for (int i = 0; i < batch.size(); i++) {
                marks.append(i == 0 ? "?" : ", ?");
            }
            PreparedStatement ps = 
                ConnectionFactory.getCurrentConnection()
                    .prepareStatement(
                        "select " + col1 + "," + col2 + 
                        " from pr_provider p, " +
                            "pr_provider_to_entity_map m where m.provider_id=p.id and " +
                            "p.name=? and " +
                            col1 + " in (" + marks + ")");
            try {
                // Parameter 1 is the provider name, so the batch ids bind from index 2 onward.
                ps.setString(1, pid);
                for (int i = 0; i < batch.size(); i++) {
                    ps.setString(i + 2, batch.get(i));
                }
                ResultSet rs = ps.executeQuery();
                try {
                    while (rs.next()) {
                        // Column 1 is the id the query filtered on and column 2 is its
                        // counterpart, so the map goes from the input id to the translated id.
                        inout.put(rs.getString(1), rs.getString(2));
                    }
                } finally {
                    rs.close();
                }
            } finally {
                ps.close();
            }
        }

        // inout.size() counts every input id, found or not.
        tm.print("Loaded " + inout.size() + " ids in");
    }
    public HashMap<String, String> getResult() {
        return inout;
    }
}
