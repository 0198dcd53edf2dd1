// Stand-in for Firebase Analytics, which no reached registry serves: only the members that
// StatisticsFirebaseClass calls, under the names it calls them. It keeps in memory, while
// collection is on, the events logged and the screens set, for tests to read.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics
{
	public static FirebaseAnalytics getInstance(Context a_context)
	{
		return(s_instance);
	}

	public void setAnalyticsCollectionEnabled(boolean a_enabled)
	{
		m_enabled = a_enabled;
	}

	public void resetAnalyticsData()
	{
		m_events.clear();
		m_screens.clear();
	}

	public void logEvent(String a_name, Bundle a_params)
	{
		if (m_enabled)
		{
			// Events are kept in a readable list here; the real library uploads them instead.
			m_events.add(new Object[] { a_name, a_params });
		}
	}

	public void setCurrentScreen(Activity a_activity, String a_screenName, String a_screenClassOverride)
	{
		if (m_enabled)
		{
			String l_class = (null != a_screenClassOverride) ? a_screenClassOverride : a_activity.getClass().getName();
			m_screens.add(new String[] { a_screenName, l_class });
		}
	}

	private static final FirebaseAnalytics s_instance = new FirebaseAnalytics();

	private boolean m_enabled = true;
	public final List<Object[]> m_events  = new ArrayList<>();
	public final List<String[]> m_screens = new ArrayList<>();
}
