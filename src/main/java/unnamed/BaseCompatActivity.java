package unnamed;

import android.support.v7.app.AppCompatActivity;

/** Base of the activity chain: the support library's AppCompatActivity. */
public class BaseCompatActivity extends AppCompatActivity {
}
