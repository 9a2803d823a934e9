/*
 * Prints three R ids (a layout, a string, and an attribute id taken from a styleable array by its
 * index constant), each as eight hex digits.
 */
import net.jalbebex.kuaiwifi.R;

/** Reads ids from R as a caller would and prints each with its name, in hex. */
public class ResourceIds {
    public static void main(String[] args) {
        print("R.layout.main_tab_activity", R.layout.main_tab_activity);
        print("R.string.app_name", R.string.app_name);
        print("R.styleable.CircleImageView[R.styleable.CircleImageView_border_width]",
                R.styleable.CircleImageView[R.styleable.CircleImageView_border_width]);
    }

    private static void print(String name, int id) {
        System.out.printf("%s = 0x%08x%n", name, id);
    }
}
