/*
 * Abstract AppCompatActivity base; loading the class runs one StringDecoder.decodeDefault call.
 */
package app.ui3;

import androidx.appcompat.app.AppCompatActivity;
import strings.StringDecoder;

public abstract class PlayerBase extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    static {
        StringDecoder.decodeDefault(-1880312390290548L);
    }
}
