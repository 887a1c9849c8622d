/*
 * Checks the generated data binding mapper against the app's layouts. The first test finds every
 * layout the mapper knows by reflecting over R.layout and looking up each name's "layout/<name>_0"
 * tag. It inflates each one through DataBindingUtil and checks that the binding is registered on
 * its root. The second test checks how getDataBinder treats layout id 0, a root with no tag and a
 * root carrying another layout's tag.
 */
package com.quavatec.backgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.quavatec.textonphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Every screen binds through DataBinderMapperImpl: each of its layouts must inflate into its
 * binding, and a root view without the layout's tag is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own mapper.
     */
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void everyLayoutOfTheMapperInflatesIntoItsBinding() throws Exception {
        // Inflating with AppTheme lets layouts that refer to theme attributes resolve them.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int bound = 0;
        // R.layout holds public static int fields, so getInt(null) reads each layout id without an
        // instance.
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            // A layout counts as a binding layout only when its "_0" tag maps back to the same id.
            // Plain layouts are skipped, since an unknown tag gives 0 (as the last assertion below
            // shows).
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != layoutId) {
                continue;
            }
            // Passing a null parent with attach false inflates the layout on its own, so no
            // container is needed.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(field.getName(), binding);
            // getBinding on the root must return the very binding just made, which shows that the
            // root is tied to it.
            assertEquals(field.getName(), binding, DataBindingUtil.getBinding(binding.getRoot()));
            bound++;
        }
        // The count pins the mapper at 24 binding layouts, so adding or removing one means
        // changing this number.
        assertEquals(24, bound);
    }

    @Test
    public void rootTagDecidesTheBinding() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Layout id 0 gives null rather than an exception.
        assertNull(mapper.getDataBinder(null, view, 0));
        // A root without a tag must fail with a RuntimeException other than
        // IllegalArgumentException. That subclass is caught first so it can be told apart, and
        // fail() throws an AssertionError, which neither catch swallows.
        try {
            mapper.getDataBinder(null, view, R.layout.activity_main);
            fail("a view without a tag must be refused");
        } catch (IllegalArgumentException e) {
            fail("a missing tag is not a wrong tag");
        } catch (RuntimeException expected) {
        }
        // The tag names a real but different layout, and this case must raise
        // IllegalArgumentException.
        view.setTag("layout/activity_library_0");
        try {
            mapper.getDataBinder(null, view, R.layout.activity_main);
            fail("another layout's tag must be refused");
        } catch (IllegalArgumentException expected) {
        }
        // A tag without the "_0" suffix is unknown, and its lookup gives 0.
        assertEquals(0, mapper.getLayoutId("layout/activity_main"));
    }
}
