/*
 * Pairs a numeric gender code with a display label, and maps the codes 1 and 2 to their Chinese
 * labels.
 */
package app.common.data;

public class Gender {

    public int code;
    public String label;

    public Gender(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public static String genderLabel(int genderCode) {
        // Any code other than 1 or 2, such as 0 or -1, falls through the switch and returns the
        // empty string.
        String gender = "";
        switch (genderCode) {
            case 1:
                gender = "女";
                break;
            case 2:
                gender = "男";
                break;
        }
        return gender;
    }
}
