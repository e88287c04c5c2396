package f;

import androidx.appcompat.app.AppCompatActivity;

/** AppCompatActivity: L() is onSupportNavigateUp. */
public class f_2 extends AppCompatActivity {
    public boolean L() {
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return L();
    }
}
