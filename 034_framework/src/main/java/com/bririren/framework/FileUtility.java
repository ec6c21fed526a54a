/*
 * Shows one shared Swing file chooser for picking a file to create or to open, and cleans a
 * suggested name of path and wildcard characters. Every public method is synchronized on the class
 * because each call reconfigures that one chooser: its dialog type, filter, selected file and
 * current directory. The folder of each approved file becomes the chooser's current directory, so
 * the next dialog of either kind opens there. Saving appends the requested suffix and asks before
 * overwriting. Opening shows the dialog again until an existing file is chosen or the user
 * cancels.
 */
package com.bririren.framework;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FileUtility {
        
        public static final String SUFFIX_XLS = ".xls";
        public static final String SUFFIX_XLSX = ".xlsx";
        public static final String SUFFIX_DOC = ".doc";
        public static final String SUFFIX_DOCX = ".docx";
        public static final String SUFFIX_PDF = ".pdf";
        
        /**
         * Returns the approved file with the suffix ensured, or null when the user cancels or no
         * file is selected; the suggested name goes through smoothFileName and is placed in the
         * chooser's current folder.
         */
        public static synchronized File chooseFileForCreation(String suggestedName, String suffix) {
                
                FILE_CHOOSER.setDialogType(JFileChooser.SAVE_DIALOG);   
                
                // setting file filter according to the suffix
                if (suffix == null) {
                        // A null suffix clears the filter; a suffix matching none of the cases
                        // below keeps whatever filter the shared chooser already holds.
                        FILE_CHOOSER.setFileFilter(null);
                } else if (suffix.trim().equalsIgnoreCase(SUFFIX_DOC) || suffix.trim().equalsIgnoreCase(SUFFIX_DOCX)) {
                        FILE_CHOOSER.setFileFilter(FILTER_WORD);
                } else if (suffix.trim().equalsIgnoreCase(SUFFIX_PDF)) {
                        FILE_CHOOSER.setFileFilter(FILTER_PDF);
                } else if (suffix.trim().equalsIgnoreCase(SUFFIX_XLS) || suffix.trim().equalsIgnoreCase(SUFFIX_XLSX)) {
                        FILE_CHOOSER.setFileFilter(FILTER_EXCEL);
                }

                String smoothedName = smoothFileName(suggestedName);

                // set the suggested name and current directory
                FILE_CHOOSER.setSelectedFile(new File(FILE_CHOOSER.getCurrentDirectory(), smoothedName));
                
                final int userSelection = FILE_CHOOSER.showSaveDialog(null);
                // Any result other than approval, or a missing selection, returns null.
                if (userSelection != JFileChooser.APPROVE_OPTION || FILE_CHOOSER.getSelectedFile() == null) {
                        return null;
                }
                                   
                // The suffix check ignores case, so with ".pdf" a chosen "Report.PDF" is kept
                // while "report" becomes "report.pdf".
                File file = FILE_CHOOSER.getSelectedFile();
                // confirming the presence of the suffix
                if (suffix != null && !file.getAbsolutePath().toLowerCase().endsWith(suffix.toLowerCase())) {
                        file = new File(file.getAbsolutePath() + suffix);
                }
                // confirming to overwrite
                if (file.exists()) {
                        // The question is asked only after the suffix was added, so it concerns
                        // the name that will actually be returned.
                        final int decision = JOptionPane.showConfirmDialog(null, BundleGetter.getBundle().getString("MESSAGE_CONFIRM_OVERWRITE_FILE"), BundleGetter.getBundle().getString("STRING_SELECT_FILE"), JOptionPane.YES_NO_OPTION);
                        // Any answer but Yes (0), including closing the prompt, reopens the save
                        // dialog with the same cleaned name and suffix; that nested call makes its
                        // own checks and may return null.
                        if (0 != decision) {
                                file = chooseFileForCreation(smoothedName, suffix);
                        }
                        if (file == null) {
                                return null;
                        }
                }
                FILE_CHOOSER.setCurrentDirectory(file.getParentFile());
                
                return file;
        }

        /**
         * Returns an existing file approved by the user, or null on cancel; clearing the filter
         * keeps one left by a save call from hiding files.
         */
        public static synchronized File chooseFileForOpening(File suggestedFile) {
                
                FILE_CHOOSER.setDialogType(JFileChooser.OPEN_DIALOG);   
                FILE_CHOOSER.setFileFilter(null);

                if (suggestedFile != null) {
                        FILE_CHOOSER.setSelectedFile(suggestedFile);
                }

                final int userSelection = FILE_CHOOSER.showOpenDialog(null);
                if (userSelection != JFileChooser.APPROVE_OPTION || FILE_CHOOSER.getSelectedFile() == null) {
                        return null;
                }

                File file = FILE_CHOOSER.getSelectedFile();
                // confirming the file is existed
                if (!file.exists()) {
                        // A typed name that does not exist reopens the dialog with the original
                        // suggestion, not the typed name, repeating until an existing file is
                        // approved or the user cancels.
                        file = chooseFileForOpening(suggestedFile);
                        if (file == null) {
                                return null;
                        }
                }
                FILE_CHOOSER.setCurrentDirectory(file.getParentFile());

                return file;
        }

        /**
         * Null or blank names become "File"; otherwise each slash, backslash, colon, asterisk,
         * question mark, double quote, angle bracket or pipe becomes a dot, so "a/b:c?" gives
         * "a.b.c.". Surrounding blanks are kept.
         */
        public static synchronized String smoothFileName(String fileName) {
                if (fileName == null || fileName.trim().isEmpty()) {
                        return defaultFileName;
                }
                String smoothedName = fileName;
                for (String badToken : BAD_TOKENS) {
                        if (fileName.contains(badToken)) {
                                smoothedName = smoothedName.replace(badToken, REPLACED_TOKEN);
                        }
                }
                return smoothedName;
        }
        
        /**
         * Declared before the static block, so it is already set when the fallback branch logs.
         */
        private static final Log LOG = LogFactory.getLog(FileUtility.class);
        
        private static final JFileChooser FILE_CHOOSER;
        static {
                JFileChooser fileChooser; 
                try {
                        // If the default chooser cannot be built, a second one rooted at the
                        // working directory is tried; a failure there is not caught.
                        fileChooser = new JFileChooser();
                } catch (Throwable x) {
                        // fall back to the launch directory
                        fileChooser = new JFileChooser(new File(System.getProperty("user.dir")));
                        LOG.debug("redirected to launch directory");
                }
                FILE_CHOOSER = fileChooser;
                // Hidden files are not listed and exactly one plain file, never a folder, can be
                // chosen.
                FILE_CHOOSER.setFileHidingEnabled(true);
                FILE_CHOOSER.setDragEnabled(false);
                FILE_CHOOSER.setFileSelectionMode(JFileChooser.FILES_ONLY);
                FILE_CHOOSER.setMultiSelectionEnabled(false);
        }
        
        private static final String defaultFileName = "File";
        private static final String REPLACED_TOKEN = ".";
        private static final String[] BAD_TOKENS = new String[]{"/","\\", ":", "*", "?", "\"", "<", ">", "|"};
                
        private static final FileNameExtensionFilter FILTER_EXCEL = new FileNameExtensionFilter("Microsoft Office Excel Workbook (*.xls; *.xlsx)", "xls", "xlsx");
        private static final FileNameExtensionFilter FILTER_WORD = new FileNameExtensionFilter("Microsoft Office Word Document (*.doc; *.docx)", "doc", "docx");
        private static final FileNameExtensionFilter FILTER_PDF = new FileNameExtensionFilter("Adobe Acrobat Document (*.pdf)", "pdf");
}
