package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Stores one string value per key, each in a record store of its own, so that it outlives a
 * restart.
 */
public class rms_counter {

    // Returns "" when nothing is stored under key.
    static String Get(String key) {
        String value = "";
        try {
            RecordStore rs = RecordStore.openRecordStore(key, true);
            if (rs.getNumRecords() > 0) {
                value = new String(rs.getRecord(1));
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Exception in rms Get = " + e);
        }
        return value;
    }

    static void Set(String key, String value) {
        try {
            RecordStore rs = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes();
            if (rs.getNumRecords() > 0) {
                rs.setRecord(1, data, 0, data.length);
            } else {
                rs.addRecord(data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Exception in rms Set = " + e);
        }
    }
}
