/*
 * Keeps each profile's scheduled tasks in a static map keyed by profile id. onCreate fills it by
 * Base64-decoding and deserializing every profile's tasks_data into a set of TimedEntry, then
 * walks all non-null tasks once. Data that fails to decode or deserialize is replaced by an empty
 * set and written back through saveTasks. onDestroy serializes every profile's map entry back into
 * tasks_data in the same format that onCreate reads.
 */
package com.telvovia.stbemu.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import unnamed.AppHolder;
import unnamed.NoOpConsumer2;
import unnamed.RemoteRepository;
import unnamed.StbProfile;
import com.annimon.stream.Stream;
import unnamed.StreamCloser;
import unnamed.TimedEntry;
import unnamed.Logger;

public class TaskSchedulerService extends Service {

    /**
     * This map is static, so every instance shares it and it outlives any one of them. onCreate
     * clears it first so entries of profiles no longer listed in the database do not linger.
     */
    private static final HashMap<Long, HashSet<TimedEntry>> tasksByProfile = new HashMap<>();

    public RemoteRepository database;

    @Override
    public void onCreate() {
        AppHolder.instance.inject(this);

        tasksByProfile.clear();
        for (StbProfile profile : database.listAll(StbProfile.class)) {

            ObjectInputStream in = null;
            try {
                in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(profile.tasks_data, Base64.DEFAULT)));
                tasksByProfile.put(profile.id, (HashSet<TimedEntry>) in.readObject());
            } catch (IOException | ClassNotFoundException | IllegalArgumentException | NullPointerException e) {
                // Unreadable task data: reset it to an empty set and store that
                tasksByProfile.put(profile.id, new HashSet<>());
                saveTasks(profile);
            } finally {
                StreamCloser.closeQuietly(in);
            }
        }
        runScheduledTasks();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and reloads the tasks.
        return START_STICKY;
    }

    private synchronized void runScheduledTasks() {
        try {
            Stream.of(tasksByProfile.entrySet())
                    .filter(entry -> entry != null)
                    .map(Map.Entry::getValue)
                    .filter(hashset -> hashset != null)
                    .flatMap(Stream::of)
                    .filter(task -> task != null)
                    .forEach(NoOpConsumer2.INSTANCE);
        } catch (NullPointerException e) {
            Logger.error(e);
        }
    }

    private static void saveTasks(StbProfile profile) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(tasksByProfile.get(profile.id));
            // Base64 of the serialized set is the inverse of the decoding in onCreate, with the
            // DEFAULT flag used on both sides.
            profile.tasks_data = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            profile.onDetach();
        } catch (IOException e) {
            Logger.error(e);
        } finally {
            StreamCloser.closeQuietly(oos);
        }
    }

    @Override
    public void onDestroy() {
        Stream.of(database.listAll(StbProfile.class)).forEach(TaskSchedulerService::saveTasks);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
