/*
 * Exposes a download queue to page script. AddJob registers a job under a double id in the jobs
 * map, StartJob runs its DownloadTask, StopJob and DeleteJob cancel it, and GetQueueInfo turns
 * jobs into a JSON array. Each DownloadTask streams its URL into the job's filePath on a
 * background thread, writing progress, size and state straight into the DownloadJob that the JSON
 * getters read. A separate measure job starts at once on AddMeasureJob and is read through
 * GetMeasureInfo. Every queue method returns true whatever happens, so callers learn outcomes only
 * from the JSON.
 */
package unnamed;

import android.os.AsyncTask;
import android.webkit.JavascriptInterface;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadJobBridge extends EdlHostBase {

	public DownloadJobBridge(final WebViewWrapper webViewWrapper) {
		super(webViewWrapper);
	}

	@JavascriptInterface
	public boolean DeleteJob(final double jobId, final boolean deleteFile) {
		logStub("DeleteJob: id = " + jobId + ", deleteFile = " + deleteFile);
		// Removing the job first means later Start or Stop calls for this id find nothing; an
		// unknown id is ignored.
		DownloadJob job = jobs.remove(jobId);
		if (job != null) {
			job.task.cancel(true);
			if (deleteFile) {
				// File.delete signals failure only by returning false, which is ignored here.
				new File(job.filePath).delete();
			}
		}
		return true;
	}

	@JavascriptInterface
	public boolean StartJob(final double jobId) {
		logStub("StartJob: id = " + jobId);
		DownloadJob job = jobs.get(jobId);
		if (job == null) {
			return true;
		}
		// AsyncTask.execute accepts only a PENDING task, so a running task is left alone and a
		// finished one is swapped out below.
		if (job.task.getStatus() == AsyncTask.Status.RUNNING) {
			return true;
		}
		if (job.task.getStatus() == AsyncTask.Status.FINISHED) {
			// A task runs once: starting the job again takes a new one.
			DownloadTask task = new DownloadTask();
			task.job = job;
			job.task = task;
		}
		job.task.execute(job.url);
		return true;
	}

	@JavascriptInterface
	public boolean StopJob(final double jobId) {
		logStub("StopJob: id = " + jobId);
		DownloadJob job = jobs.get(jobId);
		if (job != null) {
			job.task.cancel(true);
		}
		return true;
	}

	@JavascriptInterface
	public void AdjustJobPriority(final double jobId, final boolean rise) {
		logStub("AdjustJobPriority: id = " + jobId + ", rise = " + rise);
	}

	@JavascriptInterface
	public void PlayDownloadedMedia(final double jobId) {
		logStub("PlayDownloadedMedia: id = " + jobId);
	}

	@JavascriptInterface
	public boolean AddJob(final String urlToDownload, final String filePath) {
		logStub("AddJob: urlToDownload = " + urlToDownload + ", filePath = " + filePath);
		// Ids count up from 0 as ints and are stored as doubles, to match the double that script
		// passes back; the third job added gets 2.0.
		double newId = (double) nextJobId++;
		DownloadJob job = new DownloadJob(newId, urlToDownload);
		job.url = urlToDownload;
		job.filePath = filePath;

		DownloadTask task = new DownloadTask();
		task.job = job;
		job.task = task;

		// The task is only created here; nothing downloads until StartJob.
		jobs.put(job.jobId, job);
		return true;
	}

	@JavascriptInterface
	public boolean AddMeasureJob(final String urlToDownload) {
		logStub("AddMeasureJob: urlToDownload = " + urlToDownload);
		// Each call replaces the previous measure job without cancelling its task.
		measureJob = new DownloadJob(0.0D, urlToDownload);

		DownloadTask task = new DownloadTask();
		task.job = measureJob;
		measureJob.task = task;

		// Unlike AddJob, the measure download starts immediately, and its filePath stays at the
		// default /dev/null.
		task.execute(urlToDownload);
		return true;
	}

	@JavascriptInterface
	public String GetQueueInfo() {
		logStub("GetQueueInfo()");
		return "[]";
	}

	@JavascriptInterface
	public String GetQueueInfo(final String idList) {
		// An empty list returns every job; a null list throws here.
		if (!idList.equals("")) {
			JSONArray result = new JSONArray();
			double jobId;

			for (int i = 0; i < idList.split(",").length; ++i) {
				// Each comma-separated entry is parsed as a double to match the map's Double keys:
				// "0,2" looks up 0.0 and 2.0 and skips ids that are absent; a non-numeric entry
				// throws NumberFormatException.
				jobId = Double.parseDouble(idList.split(",")[i]);
				DownloadJob job = jobs.get(jobId);
				if (job != null) {
					result.put(job.toJson());
				}
			}

			logStub(String.format("GetQueueInfo: idList = %s, returns: %s", idList, result.toString()));
			return result.toString();
		}

		JSONArray all = new JSONArray();
		for (DownloadJob job : jobs.values()) {
			all.put(job.toJson());
		}
		String s = all.toString();
		logStub("GetQueueInfo: idList = " + idList);
		return s;
	}

	@JavascriptInterface
	public String GetMeasureInfo() {
		// With no measure job yet, or if building the JSON fails, script gets a one-element array
		// holding an empty object.
		if (measureJob != null) {
			try {
				JSONArray arr = new JSONArray();
				arr.put(measureJob.toJson());
				String result = arr.toString();
				logStub("GetMeasureInfo: " + result);
				return result;
			} catch (Exception e) {
				Logger.error(e);
				return "[{}]";
			}
		} else {
			return "[{}]";
		}
	}

	@JavascriptInterface
	public void RestoreJobs(final String json) {
		logStub("RestoreJobs: " + json);
	}

	@JavascriptInterface
	public void InvalidateCatalog(final String catalog) {
		logStub(String.format("InvalidateCatalog(%s)", catalog));
	}

	/**
	 * Runs one download off the UI thread; job must be set before execute, since doInBackground
	 * writes into it.
	 */
	static final class DownloadTask extends AsyncTask<String, Integer, String> {
		DownloadJob job;

		@Override
		protected String doInBackground(String... params) {
			BufferedInputStream input = null;
			OutputStream output = null;
			try {
				URL url = new URL(params[0]);
				URLConnection urlConnection = url.openConnection();
				urlConnection.connect();

				// this will be useful so that you can show a percentage; download percentage
				int fileLength = urlConnection.getContentLength();

				// getContentLength gives -1 when the server sends no length, which selects the
				// unknown-length branch below.
				job.sizeTotal = fileLength;
				job.state = 2; // IN_PROGRESS
				job.stateText = "Running...";

				long start = System.currentTimeMillis();

				// download the file
				input = new BufferedInputStream(url.openStream());
				output = new FileOutputStream(this.job.filePath);

				byte data[] = new byte[1024];
				long total = 0;
				int count;
				// StopJob cancels the task: the loop ends at the next read that returns.
				while (!isCancelled() && (count = input.read(data)) != -1) {
					total += count;

					if (fileLength > 0) {
						job.sizeDone = total;
						// For example, 512 of 2048 bytes gives floor(25.0) = 25.
						job.progressPct = (int) Math.floor(((double) total / (double) fileLength) * 100D);
					} else {
						// Server sent UNKNOWN length
						job.sizeTotal = 1024 * 1024;
						job.sizeDone = job.sizeTotal;
						job.progressPct = 100;
					}

					// A chunk that would take total past the reported length ends the loop without
					// being written.
					if (fileLength <= 0 || total <= fileLength) {
						publishProgress(job.progressPct);
						output.write(data, 0, count);
					} else {
						break;
					}
				}

				long end = System.currentTimeMillis();
				job.timeWasted = end - start;
				job.stateText = "Completed";
				job.state = 0; // COMPLETED
				// A cancelled task keeps state 0 but is labelled Stopped.
				if (isCancelled()) {
					job.stateText = "Stopped";
				}

				// flushing output
				output.flush();

			} catch (Exception e) {
				ErrorReporter.report(e);
				// Any failure, such as a bad URL or an unwritable filePath, leaves state 5 however
				// far the download got.
				job.state = 5; // PERMANENT_ERROR
				job.stateText = "Permanent error";
			} finally {
				// Each stream is closed in its own try, so a failure closing input still lets
				// output close.
				try {
					if (input != null) {
						input.close();
					}
				} catch (IOException e) {
					ErrorReporter.report(e);
				}

				try {
					if (output != null) {
						output.close();
					}
				} catch (IOException e) {
					ErrorReporter.report(e);
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}
	}

	/**
	 * Holds one job's settings and live progress; the bridge and its task both read and write it,
	 * and toJson copies it out for script.
	 */
	static final class DownloadJob {
		public double jobId;

		public int state = 0; // 0 = COMPLETED, 2 = IN_PROGRESS, 5 = PERMANENT_ERROR
		String stateText = "Stopped";

		public String url = "";
		String filePath = "/dev/null";
		int progressPct = 0;
		long sizeDone = 0;
		long sizeTotal = 0;
		int priority = 0;
		int attempt = 1;
		long timeWasted = 0;

		/**
		 * StartJob replaces this once it has finished, since an AsyncTask cannot be executed
		 * twice.
		 */
		AsyncTask<String, Integer, String> task;

		DownloadJob(final double jobId, final String urlToDownload) {
			this.jobId = jobId;
			this.url = urlToDownload;
		}

		/**
		 * The keys stateStr and prio differ from the field names; on JSONException the error is
		 * reported and the partly filled object is still returned.
		 */
		public final JSONObject toJson() {
			JSONObject jsonObject = new JSONObject();

			try {
				jsonObject.put("id", this.jobId);
				jsonObject.put("state", this.state);
				jsonObject.put("stateStr", this.stateText);
				jsonObject.put("url", this.url);
				jsonObject.put("filePath", this.filePath);
				jsonObject.put("progressPct", this.progressPct);
				jsonObject.put("sizeDone", this.sizeDone);
				jsonObject.put("sizeTotal", this.sizeTotal);
				jsonObject.put("prio", this.priority);
				jsonObject.put("attempt", this.attempt);
				jsonObject.put("timeWasted", this.timeWasted);
			} catch (JSONException exception) {
				ErrorReporter.report(exception);
			}

			return jsonObject;
		}
	}

	private DownloadJob measureJob;

	/**
	 * Keyed by Double, so ids parsed from script strings match stored ids through Double.equals.
	 */
	private HashMap<Double, DownloadJob> jobs = new HashMap<>();

	/** Ids are not reused after a delete. */
	private int nextJobId = 0;
}
