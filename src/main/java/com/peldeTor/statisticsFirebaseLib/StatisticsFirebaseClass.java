/*
 * Wraps a FirebaseAnalytics instance so an Android activity can report screen views and events and
 * switch collection on or off. The constructor gets the analytics instance from the activity's
 * application context and enables collection only when an activity is given; without one,
 * setActive, postScreen and postEvent do nothing. setActive clears stored analytics data when an
 * active collector is switched off. postScreen and postEvent cut their strings to 40 characters
 * before sending, and the remaining reporting, logging and dispatch methods return without effect.
 */
package com.peldeTor.statisticsFirebaseLib;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Statistics Class
 */
@Keep
public class StatisticsFirebaseClass
{
	// Public methodes.
	public StatisticsFirebaseClass(
			Activity a_activity,
			String   a_appKey,
			long     a_interval
			)
	{
		m_activity  = a_activity;
		m_appKey    = a_appKey;

		// Init goolge statistics.
		m_analyticsCollectionEnabled = false;

		System.out.println(this+".StatisticsFirebaseClass() m_appKey = "+m_appKey);

		// Init google statistics.
		if (null != m_activity)
		{
			// Get tracker.
			// Enable analytics now.
			m_statistics = FirebaseAnalytics.getInstance(m_activity.getApplicationContext());
			m_statistics.setAnalyticsCollectionEnabled(true);

			// The flag stays false when no activity is given, so getActive then reports inactive.
			m_analyticsCollectionEnabled = true;
		}

		return;
	}

	public boolean isSupported()
	{
		return(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH);
	}

	public boolean getActive()
	{
		return(m_analyticsCollectionEnabled);
	}

	public void setActive(
			boolean a_enabled,
			boolean f_active
			)
	{
		if (null != m_statistics)
		{
			if (getActive())
			{
				if (!a_enabled)
				{
					// The reset happens only on an active-to-inactive change, so disabling an
					// already inactive collector keeps existing data.
					m_statistics.resetAnalyticsData();
				}
			}
			// Enable/disable analytics now.
			m_statistics.setAnalyticsCollectionEnabled(a_enabled);

			m_analyticsCollectionEnabled = a_enabled;
		}

		return;
	}

	public void postScreen(String a_info)
	{
		if (null != m_statistics)
		{
			// Shorten overly long screen names.
			if (a_info.length() > 40)
			{
				// The name must be non-null; for example, a 50-character name keeps only its first
				// 40 characters.
				a_info = a_info.substring(0, 40);
			}

			m_statistics.setCurrentScreen(m_activity, a_info, null);
		}

		return;
	}

	public void postEvent(
			String a_category,
			String a_action,
			String a_label
			)
	{
		if (null != m_statistics)
		{
			// Shorten overly long event values.
			if (a_category.length() > 40)
			{
				a_category = a_category.substring(0, 40);
			}

			if (a_action.length() > 40)
			{
				a_action = a_action.substring(0, 40);
			}

			if (a_label.length() > 40)
			{
				a_label = a_label.substring(0, 40);
			}

			// The category becomes the event name, while the action and label go under the "label"
			// and "value" keys.
			Bundle l_eventData = new Bundle();
			l_eventData.putString("label", a_action);
			l_eventData.putString("value", a_label);

			m_statistics.logEvent(a_category, l_eventData);
		}

		return;
	}

	// limited functionality

	public void postExtension(String a_extension)
	{
		return;
	}

	public void postErrorInformation(
			String  a_description,
			boolean a_fatal
			)
	{
		return;
	}

	public void postPurchasesInformation(
			String[] a_codes,
			long     a_total
			)
	{
		return;
	}

	public void writeLog(
			int    a_priority,
			String a_message
			)
	{
		return;
	}

	public void postApplicationLaunchParameters(String a_intents)
	{
		return;
	}

	public long getDispatchInterval()
	{
		// Always zero, because setDispatchInterval stores nothing.
		return(0);
	}

	public void setDispatchInterval(long a_interval)
	{
		return;
	}

	public void flush()
	{
		return;
	}

	// Private vars.
	private Activity             m_activity;
	private String               m_appKey;
	private FirebaseAnalytics m_statistics;
	private Boolean              m_analyticsCollectionEnabled;
}
