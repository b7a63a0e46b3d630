package loader;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A cursor whose rows follow the order of the given values of one column: the row holding the
 * first value comes first, and rows holding none of the values are left out.
 */
public final class OrderedCursor extends CursorWrapper {
    private final int[] rows;
    private int position = -1;

    public OrderedCursor(Cursor cursor, String[] order, String column) {
        super(cursor);
        int index = cursor.getColumnIndexOrThrow(column);
        HashMap<String, Integer> rowOf = new HashMap<>();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            rowOf.put(cursor.getString(index), cursor.getPosition());
        }
        ArrayList<Integer> picked = new ArrayList<>();
        for (String value : order) {
            Integer row = rowOf.get(value);
            if (row != null) {
                picked.add(row);
            }
        }
        rows = new int[picked.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = picked.get(i);
        }
    }

    @Override
    public int getCount() {
        return rows.length;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public boolean moveToPosition(int target) {
        if (target < 0) {
            position = -1;
            return false;
        }
        if (target >= rows.length) {
            position = rows.length;
            return false;
        }
        position = target;
        return super.moveToPosition(rows[target]);
    }

    @Override
    public boolean move(int offset) {
        return moveToPosition(position + offset);
    }

    @Override
    public boolean moveToFirst() {
        return moveToPosition(0);
    }

    @Override
    public boolean moveToLast() {
        return moveToPosition(rows.length - 1);
    }

    @Override
    public boolean moveToNext() {
        return moveToPosition(position + 1);
    }

    @Override
    public boolean moveToPrevious() {
        return moveToPosition(position - 1);
    }

    @Override
    public boolean isFirst() {
        return rows.length > 0 && position == 0;
    }

    @Override
    public boolean isLast() {
        return rows.length > 0 && position == rows.length - 1;
    }

    @Override
    public boolean isBeforeFirst() {
        return rows.length == 0 || position == -1;
    }

    @Override
    public boolean isAfterLast() {
        return rows.length == 0 || position == rows.length;
    }
}
