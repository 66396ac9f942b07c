/**
 * The job tests run on the phone of the start run's screenshot (StartAppTest): text measured in real fonts, and, by
 * this package's robolectric.properties, a 360×640 dp screen at xhdpi; a tap lands only on what that screen shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.zalveren.bunnylive.jobs;

import org.robolectric.annotation.GraphicsMode;
