/*
 * Checks that Robolectric starts the app as ArApplication and that its startup has set up the
 * image loader and DataManager's main handler, which OKHttpUtil posts replies through.
 */
package com.alrorio.arcommon;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alrorio.arcommon.base.DataManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArApplicationTest {

    @Test
    public void startInMainProcessSetsUpImageLoaderAndDataManager() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ArApplication);
        assertTrue(ImageLoader.getInstance().isInited());
        assertNotNull(DataManager.instance().getMainHandler());
    }
}
