/*
 * Holds the state behind the video picker: every album found on the device, the album currently
 * shown and the list of selected videos. The constructor starts loading all albums on an io thread
 * and hands the result to handleAlbumInfo on the main thread, which marks already-selected videos
 * and publishes the current album. The current album is one VideoAlbum object that is updated in
 * place and posted again, and the selected list is likewise one ArrayList changed in place and
 * posted again, so observers receive the same instances each time.
 */
package com.zalveren.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tg.album.R;
import com.zalveren.album.entity.Video;
import com.zalveren.album.entity.VideoAlbum;
import com.zalveren.album.util.VideoUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VideoListViewModel extends AndroidViewModel {

    private ArrayList<VideoAlbum> mAlbumList;
    private MutableLiveData<VideoAlbum> mCurrentAlbum;
    private MutableLiveData<ArrayList<Video>> mSelectedVideoItems;
    /**
     * Stays -1 until set, and handleAlbumInfo uses it to choose which loaded album becomes
     * current.
     */
    private int mCurrentAlbumId;
    private Disposable mDisposable;

    public VideoListViewModel(@NonNull Application application) {
        super(application);
        mAlbumList = new ArrayList<>();
        mCurrentAlbum = new MutableLiveData<>();
        mCurrentAlbum.setValue(new VideoAlbum());
        mCurrentAlbumId = -1;
        mSelectedVideoItems = new MutableLiveData<>();
        mSelectedVideoItems.setValue(new ArrayList<>());
        // The query runs on an io thread and its result arrives on the main thread, and the
        // Disposable is kept so onCleared can cancel it.
        mDisposable = Observable.fromCallable(() -> VideoUtil.getAllVideo(this.getApplication()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAlbumInfo);
    }

    public void setCurrentAlbum(VideoAlbum currentAlbum) {
        VideoAlbum videoAlbum = getCurrentAlbumValue();
        videoAlbum.setAlbum(currentAlbum);
        // Recording the id lets a later handleAlbumInfo pick the same album again.
        mCurrentAlbumId = currentAlbum.getId();
        mCurrentAlbum.postValue(videoAlbum);
    }

    private void handleAlbumInfo(List<VideoAlbum> videoAlbums) {
        // With no albums a tip is shown and nothing is posted, so observers keep the empty
        // placeholder album.
        if (videoAlbums.isEmpty()) {
            Util.showShortTip(getApplication(), getApplication().getString(R.string.no_video_info));
            return;
        }
        VideoAlbum currentVideo = getCurrentAlbumValue();
        // update data
        mAlbumList.addAll(videoAlbums);
        // pick the album matching the current album id
        for (VideoAlbum album : videoAlbums) {
            // When no album has the current id, for example the initial -1, the held album is left
            // unchanged.
            if (album.getId() == mCurrentAlbumId) {
                currentVideo.setAlbum(album);
                break;
            }
        }
        // check selected photo
        setSelectedPhoto(currentVideo);
        // publish data, update ui
        mCurrentAlbum.postValue(currentVideo);
    }

    /**
     * set selected photos
     *
     * @param album the current album
     */
    private void setSelectedPhoto(VideoAlbum album) {
        // Marks every video of the album that is already in the selected list, matching by
        // contains and therefore by Video's equals.
        List<Video> totalPhotos = album.getPhotoList();
        List<Video> selectedPhotoList = getSelectedVideoListValue();
        // if no selected photo, return
        if (selectedPhotoList.size() == 0) return;
        // Traverse the total album, check if in the selected photo list
        for (Video photo : totalPhotos) {
            // selected video in the video list, set mSelected = true
            if (selectedPhotoList.contains(photo)) {
                photo.setSelected(true);
            }
        }
    }

    public void handleSelectPhotoItem(int position) {
        Video video = getVideoItem(position);
        List<Video> selectedPhotos = getSelectedVideoListValue();
        // No cap check here: callers check the limit before calling.
        video.setSelected(!video.isSelected());
        boolean selected = video.isSelected();
        if (selectedPhotos.contains(video) && !selected) {
            selectedPhotos.remove(video);
        } else if (selected) {
            selectedPhotos.add(video);
        }
        // Posts the same list instance again so observers, such as the activity's menu refresh,
        // are notified of the change.
        getSelectedVideoList().postValue(getSelectedVideoListValue());
    }

    @NonNull
    public VideoAlbum getCurrentAlbumValue() {
        //noinspection ConstantConditions
        return mCurrentAlbum.getValue();
    }

    public MutableLiveData<VideoAlbum> getCurrentAlbum() {
        return mCurrentAlbum;
    }

    public ArrayList<Video> getSelectedVideoListValue() {
        //noinspection ConstantConditions
        return mSelectedVideoItems.getValue();
    }

    public MutableLiveData<ArrayList<Video>> getSelectedVideoList() {
        return mSelectedVideoItems;
    }

    public void setCurrentAlbumId(int currentAlbumId) {
        mCurrentAlbumId = currentAlbumId;
    }

    public int getCurrentAlbumId() {
        return mCurrentAlbumId;
    }

    public ArrayList<VideoAlbum> getAlbumList() {
        return mAlbumList;
    }

    public ArrayList<Video> getVideoList() {
        return getCurrentAlbumValue().getPhotoList();
    }

    public Video getVideoItem(int position) {
        return getVideoList().get(position);
    }

    @Override
    protected void onCleared() {
        // Cancels the album query, so handleAlbumInfo does not run after the ViewModel is cleared.
        Util.dispose(mDisposable);
    }
}
