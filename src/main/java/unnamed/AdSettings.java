package unnamed;

/**
 * Settings for an ad view: a label and four padding settings.
 */
public final class AdSettings {

	/**
	 * Label of this ad view.
	 */
	public final String label;

	/**
	 * Padding settings on each side.
	 */
	public final Insets topPadding, bottomPadding, leftPadding, rightPadding;

	/**
	 * Copies the builder's field values, so later reassignments on the builder do not change this
	 * object.
	 */
	private AdSettings(SettingsBuilder builder) {
		label = builder.label;
		topPadding = builder.topPadding;
		bottomPadding = builder.bottomPadding;
		leftPadding = builder.leftPadding;
		rightPadding = builder.rightPadding;
	}

	/**
	 * Used to build an AdSettings object
	 */
	public final static class SettingsBuilder {
		String label;
		Insets leftPadding;
		Insets rightPadding;
		Insets topPadding;
		Insets bottomPadding;

		private SettingsBuilder() {
			label = null;
		}
	}

	/**
	 * A size, given as width and height in {@code size}, plus two offsets.
	 */
	public final static class Insets {
		public final int[] size;
		public final int gap, inset;

		private Insets(InsetsBuilder builder) {
			// Index 0 holds the width and index 1 the height; setSize(320, 50) gives {320, 50}.
			size = new int[] { builder.width, builder.height };
			// gap takes offsetX and inset takes offsetY, both 0 unless set before build().
			gap = builder.offsetX;
			inset = builder.offsetY;
		}

		public static final class InsetsBuilder {
			int width;
			int height;
			int offsetX;
			int offsetY;

			private InsetsBuilder() {
			}

			public final InsetsBuilder setSize(int width, int height) {
				this.width = width;
				this.height = height;
				return this;
			}

			public final Insets build() {
				return new Insets(this);
			}
		}
	}

	/**
	 * Get a new builder.
	 */
	public static AdSettings.Insets.InsetsBuilder builder() {
		return new Insets.InsetsBuilder();
	}
}
