/*
 * Collects ActionRecords in a public ArrayList in the order register is called, keeping
 * duplicates.
 */
package app.proxy;

import java.util.ArrayList;
import java.util.List;

import app.records.ActionRecord;

/** Host entry 9: the action records registered while they run, in order. */
public class Indexer {
    public final List<ActionRecord> registered = new ArrayList<>();

    public void register(ActionRecord record) {
        registered.add(record);
    }
}
