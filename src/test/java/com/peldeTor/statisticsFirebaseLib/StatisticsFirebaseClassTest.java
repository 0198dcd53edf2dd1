/*
 * Robolectric tests drive StatisticsFirebaseClass and check what the shared FirebaseAnalytics
 * instance records in its m_events and m_screens lists. Each test builds the class with an
 * activity, a key and 30, then posts screens and events. It reads screens back as name and class
 * pairs, and events as a name plus a Bundle holding label and value.
 */
package com.peldeTor.statisticsFirebaseLib;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsFirebaseClassTest
{
	private final Activity          m_activity  = Robolectric.buildActivity(Activity.class).setup().get();
	private final FirebaseAnalytics m_analytics = FirebaseAnalytics.getInstance(m_activity);

	@Before
	public void empty()
	{
		m_analytics.resetAnalyticsData();
		// getInstance returns one static instance, so its enabled flag would otherwise carry over
		// from an earlier test.
		m_analytics.setAnalyticsCollectionEnabled(true);
	}

	private void assertEvent(int a_index, String a_name, String a_label, String a_value)
	{
		// Each event is a two-element array: the name at index 0 and the parameter Bundle at index
		// 1.
		Object[] l_event = m_analytics.m_events.get(a_index);
		assertEquals(a_name, l_event[0]);
		assertEquals(a_label, ((Bundle) l_event[1]).getString("label"));
		assertEquals(a_value, ((Bundle) l_event[1]).getString("value"));
	}

	@Test
	public void startPostsScreenAndEvent()
	{
		StatisticsFirebaseClass l_statistics = new StatisticsFirebaseClass(m_activity, "key", 30);
		assertTrue(l_statistics.getActive());
		assertTrue(l_statistics.isSupported());
		l_statistics.postScreen("Main");
		l_statistics.postEvent("menu", "open", "settings");
		assertEquals("Main", m_analytics.m_screens.get(0)[0]);
		assertEvent(0, "menu", "open", "settings");
	}

	@Test
	public void turningOffDropsAndStopsAndTurningOnResumes()
	{
		StatisticsFirebaseClass l_statistics = new StatisticsFirebaseClass(m_activity, "key", 30);
		l_statistics.postScreen("Main");
		l_statistics.setActive(false, false);
		l_statistics.postEvent("menu", "open", "settings");
		assertFalse(l_statistics.getActive());
		// The screen posted before turning off is gone too, so turning off clears earlier records
		// as well as blocking new ones.
		assertTrue(m_analytics.m_screens.isEmpty() && m_analytics.m_events.isEmpty());
		l_statistics.setActive(true, true);
		l_statistics.postScreen("Main");
		assertTrue(l_statistics.getActive());
		assertEquals(1, m_analytics.m_screens.size());
	}

	@Test
	public void withoutActivityNothingHappens()
	{
		// With no activity, the object stays inactive even after setActive(true, true).
		StatisticsFirebaseClass l_statistics = new StatisticsFirebaseClass(null, "key", 30);
		l_statistics.setActive(true, true);
		l_statistics.postScreen("Main");
		l_statistics.postEvent("menu", "open", "settings");
		assertFalse(l_statistics.getActive());
		assertTrue(m_analytics.m_screens.isEmpty() && m_analytics.m_events.isEmpty());
	}

	@Test
	public void longNamesAreCutTo40AndScreenCarriesActivityClass()
	{
		// The 41-character inputs show the cut, and the exactly 40-character screen shows that
		// nothing shorter is changed.
		String l_40 = "0123456789012345678901234567890123456789";
		StatisticsFirebaseClass l_statistics = new StatisticsFirebaseClass(m_activity, "key", 30);
		l_statistics.postScreen(l_40 + "x");
		l_statistics.postScreen(l_40);
		l_statistics.postEvent(l_40 + "x", l_40 + "x", l_40 + "x");
		assertEquals(l_40, m_analytics.m_screens.get(0)[0]);
		assertEquals(l_40, m_analytics.m_screens.get(1)[0]);
		// setCurrentScreen records the activity's class name when it is given no class override.
		assertEquals(Activity.class.getName(), m_analytics.m_screens.get(0)[1]);
		assertEvent(0, l_40, l_40, l_40);
	}
}
