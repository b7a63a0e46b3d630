/*
 * Describes a storage target that is either a java.io.File or a Storage Access Framework
 * DocumentFile, addressed by the URI string in source plus an optional parent tree URI. While
 * source is null the object is detached and keeps only the remembered name, MIME type, tree and
 * tag. The constructors and restore() attach it, and clear() detaches it again after copying the
 * live name and type back. Only the string fields survive serialization, so after deserializing,
 * restore() must rebuild the File, DocumentFile and Context. Most accessors call checkAvailable()
 * first and throw IllegalStateException on a detached instance.
 */
package com.rennolix.mp4mp3.app.x;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import app.async.CodecNames;
import async.BaseDialog;
import async.ExtractorRegistry;
import androidx.documentfile.provider.DocumentFile;
import strings.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URI;

public final class StorageFile implements Serializable {

    static {
        // Initialises the decoder when the class loads, ahead of the decode calls made by the
        // constructors and methods below.
        StringDecoder.init(-1969544630832244L);
    }


    private static final long serialVersionUID = 0L;
    /**
     * Free-form label carried through restore, clear and toString; no method here interprets it.
     */
    protected String tag;

    /**
     * String form of the parent tree URI, or of the parent directory's URI for the File
     * constructor; isSameAs compares it ignoring case and restore uses it to rebuild the parent.
     */
    private String sourceTree;

    /**
     * Last known display name and MIME type, used as fallbacks when the live object reports none
     * and as the only identity while detached.
     */
    private String srcName;
    private String srcType;
    /**
     * URI string of the attached target; null marks a detached instance, which isPlainFile reports
     * as true.
     */
    public String source = null;

    /**
     * These are transient, so they are null after deserialization until restore() runs; in the
     * methods below, document == null selects the java.io.File branch.
     */
    public transient File file;
    public transient Context context;
    public transient DocumentFile document;
    /**
     * Directory under which findOrCreateChild and the create paths make new documents; the URI
     * constructor leaves it null when the tree URI has the scheme it excludes.
     */
    public transient DocumentFile parentTree;

    /**
     * Rebuilds a deserialized instance, using service1 as the Context: a detached one stays
     * detached with its remembered fields, and an attached one is reopened from source. When the
     * reopened document reports no name, that constructor leaves srcName and srcType null, so the
     * saved values are copied over, e.g. a saved "song.mp3" is kept.
     */
    public static StorageFile restore(StorageFile fi, Service1 service1) throws IOException {
        Uri byPass = fi.sourceTree == null ? null : Uri.parse(fi.sourceTree);
        if (fi.isPlainFile()) {
            return new StorageFile(byPass, fi.srcName, fi.srcType, fi.tag);
        }
        StorageFile fi2 = new StorageFile(service1, byPass, android.net.Uri.parse(fi.source), fi.tag);
        if (fi2.srcName == null) {
            fi2.srcName = fi.srcName;
        }
        if (fi2.srcType == null) {
            fi2.srcType = fi.srcType;
        }
        return fi2;
    }

    /**
     * Builds a detached instance and replaces a null MIME type with a fixed default string;
     * methods that call checkAvailable() throw on it.
     */
    public StorageFile(Uri sourceTree, String srcName, String srcType, String tag) {
        this.srcName = srcName;
        this.srcType = srcType == null ? StringDecoder.decode(-1967414327053428L, StringDecoder.table) : srcType;
        if (sourceTree != null) {
            this.sourceTree = sourceTree.toString();
        }
        this.tag = tag;
    }

    public final boolean canWrite() {
        if (source == null) {
            return false;
        }
        final DocumentFile document = this.document;
        if (document == null) {
            return this.file.canWrite();
        }
        return document.canWrite();
    }

    /**
     * Requires an attached instance. On the document path the parent tree must be a writable
     * directory, and findOrCreateChild supplies the child, which replaces the current document. On
     * success source, srcName and srcType are refreshed from the live object, so the name and type
     * it reports replace the remembered ones.
     */
    public final boolean create() {
        checkAvailable();
        final DocumentFile document = this.document;
        boolean b;
        if (document == null) {
            try {
                // createNewFile returns false when the file already exists, so an existing file
                // counts as failure here.
                b = this.file.createNewFile();
            } catch (IOException ex) {
                b = false;
            }
        } else {
            final DocumentFile parentTree = this.parentTree;
            if (parentTree == null) {
                b = false;
            } else if (!parentTree.isDirectory() || !this.parentTree.canWrite()) {
                b = false;
            } else {
                try {
                    this.document = this.findOrCreateChild(this.context, this.srcType, this.srcName);
                    // A document with no name counts as unusable, and this return skips refreshing
                    // source and the remembered fields.
                    if (this.document.getName() == null) {
                        return false;
                    }
                    b = true;
                } catch (IOException ex2) {
                    b = false;
                }
            }
        }
        if (!b) {
            return b;
        }
        Uri uri;
        if (this.document == null) {
            uri = Uri.fromFile(this.file);
        } else {
            uri = this.document.getUri();
        }
        this.source = uri.toString();
        this.srcName = this.getName();
        this.srcType = this.getType();
        return b;
    }

    /**
     * Returns the child of parentTree named s2, creating one with MIME type s, or a fixed default
     * when s is null, if none exists. Without a context it scans listFiles() for an exact,
     * case-sensitive match; with a context it queries the tree's children through the content
     * resolver and matches ignoring case. Requires parentTree to be set.
     */
    public final DocumentFile findOrCreateChild(Context context, String s, String s2) throws IOException {
        final String[] strings = StringDecoder.table;
        final DocumentFile parentTree = this.parentTree;

        // Look for an existing child with that name first; a virtual one is replaced.
        DocumentFile documentHandle = null;
        if (context == null) {
            final DocumentFile[] listChildren = parentTree.listFiles();
            for (int length = listChildren.length, i = 0; i < length; ++i) {
                final DocumentFile documentHandle2 = listChildren[i];
                if (s2.equals(documentHandle2.getName())) {
                    documentHandle = documentHandle2;
                    break;
                }
            }
        } else if (parentTree.isDirectory()) {
            // The filter string is passed with the lowercased name as its single argument; each
            // returned row is re-checked below, whatever filtering the provider applies.
            final String selection = StringDecoder.decode(-1967225348492404L, strings);
            final Uri uri = DocumentsContract.buildChildDocumentsUriUsingTree(parentTree.getUri(), DocumentsContract.getDocumentId(parentTree.getUri()));
            // Column 0 is read as the display name and column 1 as the document id passed to
            // buildDocumentUriUsingTree.
            final String[] array = {StringDecoder.decode(-1967302657903732L, strings), StringDecoder.decode(-1967362787445876L, strings)};
            final ContentResolver contentResolver = context.getContentResolver();
            final String[] array2 = {s2.toLowerCase()};
            try (Cursor cursor = contentResolver.query(uri, array, selection, array2, (String) null)) {
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // Lowercased names must match in full, so a query for "a.mp3" does not
                        // accept "a.mp3 (1)"; the first matching row wins.
                        if (!cursor.isNull(0) && cursor.getString(0).toLowerCase().equals(array2[0])) {
                            final Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(parentTree.getUri(), cursor.getString(1));
                            documentHandle = DocumentFile.fromSingleUri(context, buildDocumentUriUsingTree);
                            break;
                        }
                    }
                }
            }
        }
        // Virtual documents have no direct byte representation; if deleting one fails, the method
        // throws instead of creating a second entry with the same name.
        if (documentHandle != null && documentHandle.exists() && documentHandle.isVirtual()) {
            if (!documentHandle.delete()) {
                throw new IOException(StringDecoder.decode(-1969110839135348L, strings));
            }
            documentHandle = null;
        }
        if (documentHandle == null) {
            // A null from createFile becomes an IOException, so this method never returns null.
            final DocumentFile child = this.parentTree.createFile(s == null ? StringDecoder.decode(-1969338472402036L, strings) : s, s2);
            if (child == null) {
                throw new IOException(StringDecoder.decode(-1969445846584436L, strings));
            }
            return child;
        }
        return documentHandle;
    }

    /**
     * Returns true for a detached instance because nothing is attached to remove. On the document
     * path the persisted grant (flags 3 = read | write) is released after deleting, and any
     * failure of that release is ignored, so the delete result stands.
     */
    public final boolean delete() {
        if (this.source == null) {
            return true;
        }
        boolean b;
        if (this.document == null) {
            b = this.file.delete();
        } else {
            b = this.document.delete();
            try {
                this.context.getContentResolver().releasePersistableUriPermission(this.document.getUri(), 3);
            } catch (Exception ex) {
            }
        }
        return b;
    }

    /**
     * Tree URIs must match ignoring case, and two nulls match. When both instances are attached
     * they must use the same access kind and then have equal paths or document ids ignoring case.
     * When either is detached, srcName and srcType are compared ignoring case, so
     * "A.MP3"/"audio/mpeg" equals "a.mp3"/"AUDIO/MPEG". Any exception, such as a null srcName or a
     * URI that getDocumentId rejects, yields false.
     */
    public final boolean isSameAs(final StorageFile projectFile) {
        if (this == projectFile) {
            return true;
        }
        try {
            final String s = (this.sourceTree == null) ? null : this.sourceTree.toLowerCase();
            final String s2 = (projectFile.sourceTree == null) ? null : projectFile.sourceTree.toLowerCase();
            boolean b;
            if (s == null && s2 == null) {
                b = true;
            } else if (s == null != (s2 == null)) {
                b = false;
            } else {
                b = s.equals(s2);
            }
            if (!b) {
                return false;
            }
            if (!this.isPlainFile() && !projectFile.isPlainFile()) {
                if (this.isDirectAccess() != projectFile.isDirectAccess()) {
                    return false;
                }
                if (this.isDirectAccess()) {
                    return this.file.getPath().equalsIgnoreCase((projectFile.file.getPath()));
                }
                return DocumentsContract.getDocumentId(this.document.getUri()).equalsIgnoreCase(DocumentsContract.getDocumentId(projectFile.document.getUri()));
            } else {
                boolean b2;
                if (this.srcName.equalsIgnoreCase(projectFile.srcName) && this.srcType.equalsIgnoreCase(projectFile.srcType)) {
                    b2 = true;
                } else {
                    b2 = false;
                }
                return b2;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * True only when attached and the backing object both exists and is a regular file, not a
     * directory.
     */
    public final boolean existsAsFile() {
        if (this.source == null) {
            return false;
        }
        final DocumentFile document = this.document;
        final boolean b = (document == null) ? this.file.exists() : document.exists();
        final DocumentFile document2 = this.document;
        final boolean b2 = (document2 == null) ? this.file.isFile() : document2.isFile();
        return b && b2;
    }

    /**
     * Falls back to srcName when detached or when the document reports a null name.
     */
    public final String getName() {
        if (this.source == null) {
            return this.srcName;
        }
        final DocumentFile document = this.document;
        if (document == null) {
            return this.file.getName();
        }
        final String name = document.getName();
        if (name == null) {
            return this.srcName;
        }
        return name;
    }

    /**
     * Throws when detached even though sourceTree is kept; returns null when no tree was recorded.
     */
    public final Uri getTreeUri() {
        this.checkAvailable();
        if (this.sourceTree == null) {
            return null;
        }
        return Uri.parse(this.sourceTree);
    }

    /**
     * A File-backed instance yields a BaseDialog on the file, and a document-backed one an
     * ExtractorRegistry over the content resolver and document URI.
     */
    public final CodecNames getDocumentFile() {
        this.checkAvailable();
        if (this.document == null) {
            return new BaseDialog(this.file);
        }
        return new ExtractorRegistry(this.context.getContentResolver(), this.document.getUri());
    }

    public final String getTag() {
        return this.tag;
    }

    /**
     * On the File path the remembered srcType is returned, since java.io.File carries no MIME
     * type; documents report their own type, with srcType as fallback when it is null.
     */
    public final String getType() {
        if (this.source == null) {
            return this.srcType;
        }
        final DocumentFile document = this.document;
        if (document == null) {
            return this.srcType;
        }
        final String type = document.getType();
        if (type == null) {
            return this.srcType;
        }
        return type;
    }

    public final Uri getUri() {
        this.checkAvailable();
        final DocumentFile document = this.document;
        if (document == null) {
            return Uri.fromFile(this.file);
        }
        return document.getUri();
    }

    public final void checkAvailable() {
        if (this.source == null) {
            throw new IllegalStateException(StringDecoder.decode(-1969037824691316L, StringDecoder.table));
        }
    }

    /**
     * Live name and type are copied first because getName() and getType() fall back to these
     * fields once source is null. sourceTree and tag are kept, so isSameAs and restore still work.
     * On a detached instance it does nothing.
     */
    public final void clear() {
        if (this.source == null) {
            return;
        }
        this.srcName = this.getName();
        this.srcType = this.getType();
        this.source = null;
        this.parentTree = null;
        this.document = null;
        this.file = null;
        this.context = null;
    }

    /**
     * True for java.io.File access, false for documents; throws when detached.
     */
    public final boolean isDirectAccess() {
        this.checkAvailable();
        return this.document == null;
    }

    public final boolean isPlainFile() {
        return this.source == null;
    }

    /**
     * Detached instances print name, type and tag; attached ones print source, the tree (a fixed
     * placeholder when absent) and tag.
     */
    @Override
    public final String toString() {

        final String[] strings = StringDecoder.table;
        if (this.source == null) {
            return StringDecoder.decode(-1968732882013300L, strings) + this.srcName + StringDecoder.decode(-1968827371293812L, strings) + this.srcType
                    + StringDecoder.decode(-1968861731032180L, strings) + this.tag;
        }
        final String source = this.source;
        final String sourceTree = this.sourceTree == null ? StringDecoder.decode(-1969003464952948L, strings) : this.sourceTree;

        return StringDecoder.decode(-1968891795803252L, strings) + source + StringDecoder.decode(-1968943335410804L, strings) + sourceTree
                + StringDecoder.decode(-1969007759920244L, strings) + this.tag;
    }

    /**
     * With b true a new document is always created through createFile; otherwise findOrCreateChild
     * reuses an existing child with that name. srcName and srcType are then read back from the
     * document, so they hold what the document reports rather than the arguments. tag stays null.
     */
    public StorageFile(final Context context, final DocumentFile parentTree, final String srcName, final String srcType, final boolean b) throws IOException {
        this.parentTree = parentTree;
        this.context = context;
        DocumentFile document;
        if (b) {
            document = parentTree.createFile(srcType, srcName);
            if (document == null) {
                throw new IOException(StringDecoder.decode(-1967521701235828L, StringDecoder.table));
            }
        } else {
            document = this.findOrCreateChild(context, srcType, srcName);
        }
        this.document = document;
        this.source = document.getUri().toString();
        this.sourceTree = this.parentTree.getUri().toString();
        this.srcName = this.document.getName();
        this.srcType = this.document.getType();
    }


    /**
     * Attaches to the entry srcName inside directory file, creating it when missing and reusing it
     * when it is already a regular file. sourceTree records the directory's URI, so instances in
     * the same directory pass the tree check in isSameAs. tag is not set here.
     */
    public StorageFile(File file, String srcName, String srcType) throws IOException {
        final String[] strings = StringDecoder.table;
        this.file = new File(file, srcName);
        final boolean exists = this.file.exists();
        boolean b = false;
        if (exists) {
            // An existing entry that is not a regular file, such as an empty directory, is
            // deleted, and a failed delete throws IOException.
            if (!this.file.isFile()) {
                if (!this.file.delete()) {
                    throw new IOException(StringDecoder.decode(-1967620485483636L, strings));
                }
            } else {
                b = false;
            }
        } else {
            b = true;
        }
        if (b && !this.file.createNewFile()) {
            throw new IOException(StringDecoder.decode(-1967938313063540L, strings));
        }
        this.source = Uri.fromFile(this.file).toString();
        this.sourceTree = Uri.fromFile(file).toString();
        this.srcName = this.file.getName();
        this.srcType = srcType;
    }

    /**
     * A URI with no scheme, or with a scheme equal to a fixed string, is opened as a java.io.File
     * through java.net.URI; any other URI goes through DocumentFile.fromSingleUri.
     */
    public StorageFile(Context context, Uri uri, Uri uri2, String str) throws IOException {
        final String[] strings = StringDecoder.table;
        this.tag = str;
        this.source = uri2.toString();
        if (uri2.getScheme() == null || uri2.getScheme().equalsIgnoreCase(StringDecoder.decode(-1968037097311348L, strings))) {
            this.file = new File(URI.create(this.source));
        } else {
            DocumentFile document = DocumentFile.fromSingleUri(context, uri2);
            this.context = context;
            // A document with no name leaves the instance detached and skips the tree, name and
            // type setup; restore() then copies the saved values in.
            if (document.getName() == null) {
                this.source = null;
                return;
            }
            this.document = document;
            try {
                // Requests a persistable read | write grant (1 | 2); the failure is tolerated as
                // long as the document still reports a name.
                this.context.getContentResolver().takePersistableUriPermission(this.document.getUri(), 1 | 2);
            } catch (Exception e) {
                if (this.document.getName() == null) {
                    throw new IOException(e);
                }
            }
        }
        // sourceTree is recorded for any non-null tree, but parentTree is only built when the
        // tree's scheme differs from a second fixed string.
        if (uri != null) {
            if (!StringDecoder.decode(-1968135881559156L, strings).equals(uri.getScheme())) {
                this.parentTree = DocumentFile.fromTreeUri(context, uri);
            }
            this.sourceTree = uri.toString();
        }
        this.srcName = getName();
        this.srcType = this.getType();
    }
}
