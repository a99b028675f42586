/*
 * Tests AddProductNumberView as a quantity stepper. Each test gets a fresh view whose value
 * callback appends every reported value to a list. bind sets min, max, stock and the chosen count,
 * tap clicks the button found by content description, and each test compares the reported values.
 */
package com.view.textview;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The stepper in the retail product rows (ProductAdapter): min 1, max = stock, 0 = not chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddProductNumberViewTest {
    private AddProductNumberView view;
    private final List<Integer> values = new ArrayList<>();

    @Before
    public void setUp() {
        view = new AddProductNumberView(RuntimeEnvironment.getApplication());
        view.setOnValueChangeCallback(values::add);
    }

    /** Set up as ProductAdapter does for a product with this stock and chosen count. */
    private void bind(int stock, int selected) {
        view.setMin(1);
        // Stock 0 still gets max 1, so the min..max range is never empty; noStockCannotBeAdded
        // shows that adding is blocked through the stock status instead.
        view.setMax(stock == 0 ? 1 : stock);
        view.setProductStatue(stock, false);
        view.setSelectStatue(selected);
    }

    private void tap(String description) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Takes the first matching view; if none is found, get(0) throws and the test fails.
        found.get(0).performClick();
    }

    @Test
    public void addingStopsAtTheMax() {
        // From 0 the first add jumps to 1, the min, then 2 reaches the max, so the third tap
        // reports nothing.
        bind(2, 0);
        tap("增加");
        tap("增加");
        tap("增加");
        assertEquals(Arrays.asList(1, 2), values);
    }

    @Test
    public void minusAtTheMinDeselects() {
        // From 2, minus gives 1, the min; the next minus drops to 0, deselected, rather than
        // stopping at the min.
        bind(5, 2);
        tap("减少");
        tap("减少");
        assertEquals(Arrays.asList(1, 0), values);
    }

    @Test
    public void noStockCannotBeAdded() {
        bind(0, 0);
        tap("增加");
        // Not even a value of 0 is reported, so the callback never fires.
        assertEquals(0, values.size());
    }
}
