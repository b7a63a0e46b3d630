package com.downloader.library;

import androidx.core.content.FileProvider;

/**
 * 文件提供者
 **/
public class DownloadFileProvider extends FileProvider {

}
