/*
 * Shows Swing file dialogs for saving or opening files and cleans file names of characters that
 * cannot appear in them. Every public method is static synchronized on the class and works on one
 * shared JFileChooser, so each dialog call sets the dialog type and filter before it is shown.
 * After a successful pick, the method stores the file's folder back in the chooser, so the next
 * dialog opens there. The creation dialog runs the suggested name through the replacing cleaner
 * before showing it.
 */
package com.bririren.framework;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FileUtility {

	/**
	 * Used only to note the fallback to the launch directory.
	 */
	private static final Log LOG = LogFactory.getLog(FileUtility.class);

	// Falls back to the launch directory when the default chooser cannot be created
	private static final JFileChooser FILE_CHOOSER;
	static {
		JFileChooser fileChooser;
		try {
			fileChooser = new JFileChooser();
		} catch (Throwable throwable) {
			fileChooser = new JFileChooser(new File(System.getProperty("user.dir")));
			LOG.debug("redirected to launch directory");
		}
		FILE_CHOOSER = fileChooser;
		// These settings are the shared baseline: hidden files off, no dragging, files only,
		// single selection; the multi-select method restores the last of these when it finishes.
		FILE_CHOOSER.setFileHidingEnabled(true);
		FILE_CHOOSER.setDragEnabled(false);
		FILE_CHOOSER.setFileSelectionMode(JFileChooser.FILES_ONLY);
		FILE_CHOOSER.setMultiSelectionEnabled(false);
	}
	private static final String defaultFileName = "File";
	public static final String SUFFIX_XLS = ".xls";
	public static final String SUFFIX_XLSX = ".xlsx";
	public static final String SUFFIX_DOC = ".doc";
	public static final String SUFFIX_DOCX = ".docx";
	public static final String SUFFIX_PDF = ".pdf";
	public static final String SUFFIX_ZIP = ".zip";
	/**
	 * Each bad token found by smoothFileName becomes this dot.
	 */
	private static final String REPLACED_TOKEN = ".";
	/**
	 * Path separators, characters reserved in Windows file names, and tab, CR, LF and backspace;
	 * each is handled on its own, in this order.
	 */
	private static final String[] BAD_TOKENS = {"/", "\\", ":", "*", "?", "\"", "<", ">", "|", "\r", "\n", "\t", "\b"};
	private static final FileNameExtensionFilter FILTER_EXCEL = new FileNameExtensionFilter("Microsoft Office Excel Workbook (*.xls; *.xlsx)", "xls", "xlsx");
	private static final FileNameExtensionFilter FILTER_WORD = new FileNameExtensionFilter("Microsoft Office Word Document (*.doc; *.docx)", "doc", "docx");
	private static final FileNameExtensionFilter FILTER_PDF = new FileNameExtensionFilter("Adobe Acrobat Document (*.pdf)", "pdf");
	private static final FileNameExtensionFilter FILTER_ZIP = new FileNameExtensionFilter("ZIP Compressed file (*.zip)", "zip");

	/**
	 * Select ONE file for creation after overwrite consent and smooth the file
	 * name
	 */
	public static synchronized File chooseFileForCreation(final Component parentComponent, final String suggestedName, final String suffix) {
		// The chooser is shared, so the dialog type must be reset on every call.
		FILE_CHOOSER.setDialogType(JFileChooser.SAVE_DIALOG);
		// Matching trims the suffix and ignores case, so " .DOCX" selects the Word filter; a
		// suffix that matches none keeps whatever filter the chooser already had.
		if (suffix == null) {
			FILE_CHOOSER.setFileFilter(null);
		} else if (suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_DOC) || suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_DOCX)) {
			FILE_CHOOSER.setFileFilter(FileUtility.FILTER_WORD);
		} else if (suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_PDF)) {
			FILE_CHOOSER.setFileFilter(FileUtility.FILTER_PDF);
		} else if (suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_XLS) || suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_XLSX)) {
			FILE_CHOOSER.setFileFilter(FileUtility.FILTER_EXCEL);
		} else if (suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_ZIP)) {
			FILE_CHOOSER.setFileFilter(FileUtility.FILTER_ZIP);
		}
		final String smoothedName = FileUtility.smoothFileName(suggestedName);
		// Preselects the cleaned name in the last used folder, e.g. "Q1/Q2" shows as "Q1.Q2".
		FILE_CHOOSER.setSelectedFile(new File(FILE_CHOOSER.getCurrentDirectory(), smoothedName));
		final int userSelection = FILE_CHOOSER.showSaveDialog(parentComponent);
		// Any result other than approval, or a missing selection, returns null.
		if (userSelection != JFileChooser.APPROVE_OPTION || FILE_CHOOSER.getSelectedFile() == null) {
			return null;
		}
		File file = FILE_CHOOSER.getSelectedFile();
		// The comparison ignores case, so "REPORT.PDF" is kept, while "report" with ".pdf" becomes
		// "report.pdf"; the suffix is appended as passed, without trimming.
		if (suffix != null && !file.getAbsolutePath().toLowerCase().endsWith(suffix.toLowerCase())) {
			file = new File(file.getAbsolutePath() + suffix);
		}
		if (file.exists()) {
			// Dialog texts come from the bundle keys MESSAGE_CONFIRM_OVERWRITE_FILE and
			// STRING_SELECT_FILE.
			final int decision = JOptionPane.showConfirmDialog(parentComponent, BundleGetter.getBundle().getString("MESSAGE_CONFIRM_OVERWRITE_FILE"), BundleGetter.getBundle().getString("STRING_SELECT_FILE"), JOptionPane.YES_NO_OPTION);
			if (JOptionPane.YES_OPTION != decision) {
				// Declining the overwrite opens the save dialog again, with no parent component
				// and the same cleaned name and suffix; its result replaces this file.
				file = FileUtility.chooseFileForCreation(smoothedName, suffix);
			}
			if (file == null) {
				return null;
			}
		}
		// Remembers the chosen folder for the next dialog of any kind.
		FILE_CHOOSER.setCurrentDirectory(file.getParentFile());
		return file;
	}

	/**
	 * Select ONE file for creation after overwrite consent and smooth the file
	 * name
	 */
	public static synchronized File chooseFileForCreation(final String suggestedName, final String suffix) {
		return FileUtility.chooseFileForCreation(null, suggestedName, suffix);
	}

	/**
	 * Select ONE file for read (pick entry)
	 */
	public static synchronized File chooseFileForOpening(final File suggestedFile) {
		return FileUtility.chooseFileForOpening(suggestedFile, null);
	}

	/**
	 * Select ONE file for read (pick entry)
	 */
	public static synchronized File chooseFileForOpening(final Component parentComponent, final File suggestedFile, final String suffix) {
		FILE_CHOOSER.setDialogType(JFileChooser.OPEN_DIALOG);
		// Clearing the filter first means an unmatched suffix leaves no filter active.
		FILE_CHOOSER.setFileFilter(null);
		if (suffix == null) {
			FILE_CHOOSER.setFileFilter(null);
		} else if (suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_DOC) || suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_DOCX)) {
			FILE_CHOOSER.setFileFilter(FileUtility.FILTER_WORD);
		} else if (suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_PDF)) {
			FILE_CHOOSER.setFileFilter(FileUtility.FILTER_PDF);
		} else if (suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_XLS) || suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_XLSX)) {
			FILE_CHOOSER.setFileFilter(FileUtility.FILTER_EXCEL);
		} else if (suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_ZIP)) {
			FILE_CHOOSER.setFileFilter(FileUtility.FILTER_ZIP);
		}
		if (suggestedFile != null) {
			FILE_CHOOSER.setSelectedFile(suggestedFile);
		}
		final int userSelection = FILE_CHOOSER.showOpenDialog(parentComponent);
		if (userSelection != JFileChooser.APPROVE_OPTION || FILE_CHOOSER.getSelectedFile() == null) {
			return null;
		}
		File file = FILE_CHOOSER.getSelectedFile();
		if (!file.exists()) {
			// A file that does not exist brings the dialog back with only the suggested file, so
			// no parent component and no suffix filter apply to the retry.
			file = FileUtility.chooseFileForOpening(suggestedFile);
			if (file == null) {
				return null;
			}
		}
		FILE_CHOOSER.setCurrentDirectory(file.getParentFile());
		return file;
	}

	/**
	 * Select one or more existing files for read; null when the user cancels.
	 */
	public static synchronized File[] chooseFileListForOpening(final Component parentComponent, final File suggestedFile, final String suffix) {
		FILE_CHOOSER.setDialogType(JFileChooser.OPEN_DIALOG);
		FILE_CHOOSER.setFileFilter(null);
		if (suffix == null) {
			FILE_CHOOSER.setFileFilter(null);
		} else if (suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_DOC) || suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_DOCX)) {
			FILE_CHOOSER.setFileFilter(FileUtility.FILTER_WORD);
		} else if (suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_PDF)) {
			FILE_CHOOSER.setFileFilter(FileUtility.FILTER_PDF);
		} else if (suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_XLS) || suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_XLSX)) {
			FILE_CHOOSER.setFileFilter(FileUtility.FILTER_EXCEL);
		} else if (suffix.trim().equalsIgnoreCase(FileUtility.SUFFIX_ZIP)) {
			FILE_CHOOSER.setFileFilter(FileUtility.FILTER_ZIP);
		}
		if (suggestedFile != null) {
			FILE_CHOOSER.setSelectedFile(suggestedFile);
		}
		// Multi-selection is switched on only for this call; the finally block puts back single
		// selection, which the other methods expect.
		FILE_CHOOSER.setMultiSelectionEnabled(true);
		try {
			final int userSelection = FILE_CHOOSER.showOpenDialog(parentComponent);
			if (userSelection != JFileChooser.APPROVE_OPTION) {
				return null;
			}
			final File[] selectedFiles = FILE_CHOOSER.getSelectedFiles();
			// An approved dialog with nothing selected also returns null.
			if (selectedFiles == null || selectedFiles.length == 0) {
				return null;
			}
			final java.util.List<File> existingFiles = new java.util.ArrayList<File>();
			// Files that do not exist are dropped silently, so the array may be shorter than the
			// selection; if none remain the result is null.
			for (File selectedFile : selectedFiles) {
				if (selectedFile != null && selectedFile.exists()) {
					existingFiles.add(selectedFile);
				}
			}
			if (existingFiles.isEmpty()) {
				return null;
			}
			// The folder of the first remaining file becomes the next start folder.
			FILE_CHOOSER.setCurrentDirectory(existingFiles.get(0).getParentFile());
			return existingFiles.toArray(new File[0]);
		} finally {
			FILE_CHOOSER.setMultiSelectionEnabled(false);
		}
	}

	/**
	 * Select ONE file for read (pick entry)
	 */
	public static synchronized File chooseFileForOpening(final File suggestedFile, final String suffix) {
		return FileUtility.chooseFileForOpening(null, suggestedFile, suffix);
	}

	/**
	 * Remove unsupported characters from a file name (instead of replacing them as smoothFileName
	 * does), so "a/b:c.pdf" becomes "abc.pdf".
	 */
	public static synchronized String smoothFileNameWithEmpty(final String fileName) {
		// Null, empty or blank input gives the default name "File".
		if (fileName == null || fileName.trim().isEmpty()) {
			return FileUtility.defaultFileName;
		}
		String smoothedName = fileName;
		for (final String badToken : FileUtility.BAD_TOKENS) {
			smoothedName = smoothedName.replace(badToken, "");
		}
		// Removing tokens can leave only spaces, e.g. " / " gives " ", so this falls back to
		// "File" as well.
		return smoothedName.trim().isEmpty() ? FileUtility.defaultFileName : smoothedName;
	}

	/**
	 * Replace unsupported characters in file name
	 */
	public static synchronized String smoothFileName(final String fileName) {
		// Blank input, including input made only of tabs or line breaks, gives "File", because
		// trim removes those characters.
		if (fileName == null || fileName.trim().isEmpty()) {
			return FileUtility.defaultFileName;
		}
		String smoothedName = fileName;
		for (final String badToken : FileUtility.BAD_TOKENS) {
			// The check is made on the original name, but replacing inside the running result
			// gives the same outcome, since a dot is never a bad token; "a/b:c.pdf" becomes
			// "a.b.c.pdf".
			if (fileName.contains(badToken)) {
				smoothedName = smoothedName.replace(badToken, FileUtility.REPLACED_TOKEN);
			}
		}
		return smoothedName;
	}
}
