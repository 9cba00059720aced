/*
 * Robolectric tests that the app's layouts inflate under AppTheme and that their data-binding
 * classes fill every public field. assertAllBound walks a binding's class chain up to
 * ViewDataBinding and requires each public instance field to be non-null. The tests apply it to
 * bindings made through DataBindingUtil.inflate, a generated inflate method and
 * DataBindingUtil.bind over every file in src/main/res/layout.
 */
package com.mg.yurao.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldetro.subtitle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    private static LayoutInflater inflater() {
        // Wrapping the application in AppTheme lets theme attributes in the layouts resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return LayoutInflater.from(context);
    }

    /** Every public final view field of the binding is filled. */
    private static void assertAllBound(ViewDataBinding binding) throws IllegalAccessException {
        // The walk covers the generated subclass and its parent, such as RowItemBindingImpl and
        // RowItemBinding, and stops before ViewDataBinding's own fields.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                    assertNotNull(c.getSimpleName() + "." + f.getName(), f.get(binding));
                }
            }
        }
    }

    @Test
    public void screenLayoutInflatesWithItsBinding() throws Exception {
        RowItemBinding speed = DataBindingUtil.inflate(inflater(), R.layout.fragment_speed, null, false);
        assertTrue(speed instanceof RowItemBindingImpl);
        assertAllBound(speed);
        // the home screen's layout is named by its literal id in the code
        ViewDataBinding home = DataBindingUtil.inflate(inflater(), 2131492934, null, false);
        assertTrue(home instanceof FragmentHomeBinding);
        assertAllBound(home);
    }

    @Test
    public void dialogLayoutInflatesThroughItsBindingClass() throws Exception {
        RecordItemBinding record = RecordItemBinding.inflate(inflater());
        assertAllBound(record);
        // For this layout the root view is the container field itself.
        assertSame(record.getRoot(), record.container);
        // an included layout gets its own binding
        HeadContainerBinding head = DataBindingUtil.inflate(inflater(), R.layout.head_container, null, false);
        // The included layout's binding is checked field by field as well.
        assertAllBound(head.topHead);
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // folder; otherwise files is null and the next assertion fails.
        File[] files = new File("src/main/res/layout").listFiles();
        assertNotNull(files);
        int bound = 0;
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            // The resource id is found by reflection on R.layout, using the file name without
            // ".xml".
            int id = R.layout.class.getField(name).getInt(null);
            View root = inflater().inflate(id, null, false);
            // frame's FrameBinding has no binding class: nothing in the app binds it
            if (!name.equals("frame") && new String(Files.readAllBytes(file.toPath())).contains("android:tag=\"layout")) {
                ViewDataBinding binding = DataBindingUtil.bind(root);
                assertNotNull(name, binding);
                assertAllBound(binding);
                bound++;
            }
        }
        // Requiring more than 40 bound layouts catches a directory listing that finds far fewer
        // files than expected.
        assertTrue(bound > 40);
    }
}
