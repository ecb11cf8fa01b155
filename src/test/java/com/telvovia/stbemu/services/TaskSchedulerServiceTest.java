/*
 * Seeds the first profile's tasks_data with a Java-serialized, Base64-encoded HashSet holding one
 * entry, then creates and destroys the scheduler service twice with the stored value wiped in
 * between. Each destroy must write back that same single entry, which shows the service keeps the
 * set in memory from create to destroy. A null tasks_data must still let the service start, and
 * create then stores an empty set. The helpers read and write only the first profile in the
 * repository.
 */
package com.telvovia.stbemu.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.util.Base64;

import com.telvovia.stbemu.AppStart;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.AppHolder;
import unnamed.StbProfile;
import unnamed.TimedEntry;

/** The task scheduler MainActivity starts: each profile's saved set of tasks outlives the service. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class TaskSchedulerServiceTest {

    /** A recording entry as a profile's tasks_data keeps it. */
    static final class Entry extends TimedEntry {
    }

    @Test
    public void savedTasksSurviveDestroyAndCreate() throws Exception {
        try (AppStart start = AppStart.start("")) {
            // The intent MainActivity used to start the service, reused to build each instance
            // below.
            Intent started = AppStart.startedService(TaskSchedulerService.class);
            assertNotNull(started);
            HashSet<TimedEntry> tasks = new HashSet<>();
            Entry entry = new Entry();
            // startTime 1000 marks the entry so each round trip can be checked.
            entry.startTime = 1000;
            tasks.add(entry);
            save(encode(tasks));

            // The store is emptied while each service runs: what destroy writes back is what create read.
            for (int run = 0; run < 2; run++) {
                ServiceController<TaskSchedulerService> service = Robolectric.buildService(TaskSchedulerService.class, started).create();
                // Wiping the store after create means anything destroy leaves must come from the
                // service's memory.
                save("");
                service.destroy();
                HashSet<?> saved = saved();
                assertEquals(1, saved.size());
                assertEquals(1000, ((TimedEntry) saved.iterator().next()).startTime);
            }

            // A profile without task data (the column a database upgrade adds): the service starts and stores none.
            save(null);
            Robolectric.buildService(TaskSchedulerService.class, started).create();
            // Create alone stored an empty set for the profile with no data.
            assertEquals(0, saved().size());
        }
    }

    /**
     * Throws if tasks_data is null or does not hold a serialized object.
     */
    private static HashSet<?> saved() throws Exception {
        return (HashSet<?>) new ObjectInputStream(new ByteArrayInputStream(
                Base64.decode(profile().tasks_data, Base64.DEFAULT))).readObject();
    }

    private static StbProfile profile() {
        return AppHolder.instance.getRepository().listAll(StbProfile.class).get(0);
    }

    private static void save(String tasksData) {
        StbProfile profile = profile();
        profile.tasks_data = tasksData;
        AppHolder.instance.getRepository().update(profile);
    }

    private static String encode(HashSet<TimedEntry> tasks) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(tasks);
        }
        // Base64.DEFAULT breaks long output into lines, which Base64.decode with DEFAULT reads
        // back.
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }
}
