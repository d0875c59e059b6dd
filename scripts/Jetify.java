/*
 * Copies every entry of the first jar argument into the second in the same order; .class entries
 * pass through an ASM ClassRemapper whose map swaps the first matching prefix from PREFIXES, and
 * all other entries are copied byte for byte.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites the old support-library class names that some AAR libraries still carry (SmartRefreshLayout)
 * to their AndroidX names, as the Android build's jetifier does. Usage: java Jetify.java IN.jar OUT.jar
 */
public class Jetify {
    /**
     * Rows are checked top to bottom and the first match wins, so the ViewPager row must stay
     * above the general v4/view row: android/support/v4/view/ViewPager$OnPageChangeListener
     * becomes androidx/viewpager/widget/ViewPager$OnPageChangeListener, not an androidx/core/view
     * name.
     */
    static final String[][] PREFIXES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] p : PREFIXES) {
                    if (name.startsWith(p[0])) {
                        // Only the prefix is swapped; the rest of the name, including any
                        // nested-class suffix, is kept.
                        return p[1] + name.substring(p[0].length());
                    }
                }
                return name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Reads the current entry to its end; a directory entry gives an empty array and
                // is written back empty.
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(data);
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                }
                // Only the name is carried over, so the output entry gets default metadata instead
                // of the input's time or compression method.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }
}
