// Stand-in for SmartRefreshLayout's RefreshFooter (library not served): a view shown below the content while pulling up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
