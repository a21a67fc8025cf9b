// Stand-in for videocache's FileNameGenerator (not served here): the cache file name of a URL.
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
