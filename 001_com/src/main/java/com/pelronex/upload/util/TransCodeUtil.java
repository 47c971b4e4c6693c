/*
 * Builds and starts a MediaMerger job that turns one local video into a new file under a fixed
 * output directory, and forwards failure, progress and the finished path and size to a
 * TransCodeListener. Each constructor starts the work at once, on one of three paths: keep the
 * source size and bitrate, scale to a preset chosen by the caller, or pick a preset from the
 * source's own dimensions. Preset bitrates and sizes live in two maps filled by initResolution,
 * and setVideoResolution copies one preset into videoBitrate and videoSize, which the scaling code
 * reads. Each path probes the source with MediaInfo, keeps the probe in detailInfo for progress
 * reporting, builds a single-material job and calls Start; the listener callbacks then relay
 * events and release the merger when it ends.
 */
package com.pelronex.upload.util;

import android.slkmedia.mediaprocesser.MediaEffect;
import android.slkmedia.mediaprocesser.MediaInfo;
import android.slkmedia.mediaprocesser.MediaMaterial;
import android.slkmedia.mediaprocesser.MediaMerger;
import android.slkmedia.mediaprocesser.MediaProcesserListener;
import android.slkmedia.mediaprocesser.MediaProduct;

import com.pelronex.upload.bean.VIDEO_RESOLUTION_TYPE;
import com.pelronex.upload.bean.VideoSize;

import java.util.HashMap;
import java.util.Map;

public class TransCodeUtil implements MediaProcesserListener {
	private static final String PPTV_PRODUCT = "/sdcard/pptv_transcode/pptv_product/";
	private static final String PPTV_PRODUCT_REMUX ="/sdcard/pptv_transcode/pptv_product_remux/";
	/**
	 * Probe result of the source, written by whichever transcode method ran last;
	 * onMediaProcesserInfo reads its durationMs to compute progress.
	 */
	private MediaInfo.MediaDetailInfo detailInfo;
	private TransCodeListener mListener;
	private MediaMerger mediaMerger = null;//转码
	private MediaMaterial[] mediaMaterials = null;//素材队列
	private MediaEffect[] mediaEffects = null;//特效队列
	private MediaProduct mediaProduct = null;//制品信息
	private VIDEO_RESOLUTION_TYPE videoResolution;
	private int mediaMergeAlgorithm = 0;
	/**
	 * Preset tables keyed by resolution; they stay empty until initResolution runs, so any lookup
	 * before that returns null.
	 */
	private Map<VIDEO_RESOLUTION_TYPE, Integer> mDefaultVideoBitrate = new HashMap<VIDEO_RESOLUTION_TYPE, Integer>();
	private Map<VIDEO_RESOLUTION_TYPE, VideoSize> mDefaultVideoSize = new HashMap<VIDEO_RESOLUTION_TYPE, VideoSize>();
	/**
	 * Current preset, copied in by setVideoResolution and read by transCodeResolution and
	 * transCodeAuto when they scale; videoSize stays null until a preset is set.
	 */
	private int videoBitrate = 0;
	private VideoSize videoSize = null;

	/**
	 * 视频是否自动转码
	 * @param url
	 * @param autoTransCode true :时自动转码选取更好的转码方式，false：直接remux
	 * @param listener 回调
	 */
	public TransCodeUtil(String url, boolean autoTransCode, TransCodeListener listener) {
		mListener = listener;
		// The automatic path needs the preset tables, because transCodeAuto calls
		// setVideoResolution; the other path never reads them, so it skips initResolution.
		if (autoTransCode) {
			initResolution();
			transCodeAuto(url);
		} else {
			transCode(url);
		}
	}

	/**
	 * 视频上传时按所选择的分辨率转码
	 * @param url
	 * @param resolution 视频分辨率
	 * @param listener 回调
	 */
	public TransCodeUtil(String url, VIDEO_RESOLUTION_TYPE resolution, TransCodeListener listener) {
		mListener = listener;
		// initResolution must come before setVideoResolution, because that method unboxes the
		// bitrate lookup into an int and a null lookup would throw.
		initResolution();
		setVideoResolution(resolution);
		transCodeResolution(url);
	}

	/**
	 * 初始化分辨率的码率与大小
	 */
	private void initResolution(){
		mDefaultVideoBitrate.put(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_360P, 800);
		mDefaultVideoBitrate.put(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_480P, 1200);
		mDefaultVideoBitrate.put(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_540P, 1800);
		mDefaultVideoBitrate.put(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_720P, 2400);
		mDefaultVideoBitrate.put(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_1080P, 3000);

		// Width is the short edge and height the long edge, e.g. 720P is 720x1280.
		mDefaultVideoSize.put(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_360P, new VideoSize(360, 480));
		mDefaultVideoSize.put(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_480P, new VideoSize(480, 640));
		mDefaultVideoSize.put(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_540P, new VideoSize(540, 960));
		mDefaultVideoSize.put(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_720P, new VideoSize(720, 1280));
		mDefaultVideoSize.put(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_1080P, new VideoSize(1080, 1920));
	}

	/**
	 * 视频remux方式转码，一般不执行这个方法，如视频出错可以走这个方法
	 * @param url
	 */
	public void transCode(String url) {
		// MediaInfo returning null for an unreadable source is the one failure reported
		// synchronously; later failures arrive through onMediaProcesserError.
		detailInfo = MediaInfo.getMediaDetailInfo(url);
		if (detailInfo != null) {
			LogUtils.error("MediaDetailInfo hasVideo : "
					+ String.valueOf(detailInfo.hasVideo));
			LogUtils.error("MediaDetailInfo hasAudio : "
					+ String.valueOf(detailInfo.hasAudio));
			LogUtils.error("MediaDetailInfo videoWidth : "
					+ String.valueOf(detailInfo.videoWidth));
			LogUtils.error("MediaDetailInfo videoHeight : "
					+ String.valueOf(detailInfo.videoHeight));
			LogUtils.error("MediaDetailInfo videoFps : "
					+ String.valueOf(detailInfo.videoFps));
			LogUtils.error("MediaDetailInfo kbps : "
					+ String.valueOf(detailInfo.kbps));
			LogUtils.error("MediaDetailInfo durationMs : "
					+ String.valueOf(detailInfo.durationMs));
			LogUtils.error("MediaDetailInfo rotate : "
					+ String.valueOf(detailInfo.rotate));
			LogUtils.error("MediaDetailInfo isH264Codec : "
					+ String.valueOf(detailInfo.isH264Codec));
			LogUtils.error("MediaDetailInfo isAACCodec : "
					+ String.valueOf(detailInfo.isAACCodec));

			mediaMerger = new MediaMerger();//转码
			// The job always has exactly one material, covering the whole source from 0 to
			// durationMs at normal speed and full volume.
			mediaMaterials = new MediaMaterial[1];//素材队列，该队列只是简单的单片列表，要复杂的多个视频拼接功能 需自行N多片的列表
			mediaMaterials[0] = new MediaMaterial();
			mediaMaterials[0].url = url;
			// Material type 1 marks video only, 2 audio only, and 0 both or neither.
			if (detailInfo.hasVideo && !detailInfo.hasAudio) {
				mediaMaterials[0].media_material_type = 1;
			} else if (!detailInfo.hasVideo && detailInfo.hasAudio) {
				mediaMaterials[0].media_material_type = 2;
			} else {
				mediaMaterials[0].media_material_type = 0;
			}
			mediaMaterials[0].startPos = 0;
			mediaMaterials[0].endPos = detailInfo.durationMs;
			mediaMaterials[0].volume = 1.0f;
			mediaMaterials[0].speed = 1.0f;

			mediaEffects = null;//特效队列，普通转码要为空
			mediaProduct = new MediaProduct();//制品信息	
			// The output name is the source file name without its directory and its last four
			// characters, so "/a/b/clip.mp4" yields "clip" before generateRecordVideoName builds
			// the file under the product directory.
			mediaProduct.url = FileUtil.generateRecordVideoName(PPTV_PRODUCT,url.substring(url
					.lastIndexOf("/") + 1, url.length() - 4)).getAbsolutePath();//转码输出到的文件
			mediaProduct.media_product_type = 0;
			mediaProduct.hasVideo = detailInfo.hasVideo;
			// A 90 or 270 degree rotation means the stored frame is sideways, so width and height
			// are swapped to give the displayed size; a 1920x1080 frame with rotate 90 becomes
			// 1080x1920.
			if (detailInfo.rotate == 90 || detailInfo.rotate == 270) {
				mediaProduct.videoWidth = detailInfo.videoHeight;
				mediaProduct.videoHeight = detailInfo.videoWidth;
			} else {
				mediaProduct.videoWidth = detailInfo.videoWidth;
				mediaProduct.videoHeight = detailInfo.videoHeight;
			}
			mediaProduct.hasAudio = detailInfo.hasAudio;
			// Bitrate is taken unchanged from the source, so this path keeps both the source size
			// and the source bitrate.
			mediaProduct.bps = detailInfo.kbps;

			LogUtils.error(" product_videoWidth : "
					+ mediaProduct.videoWidth
					+ " product_videoHeight : "
					+ mediaProduct.videoHeight
					+ "product_videoBitrate : " + mediaProduct.bps);

			mediaMergeAlgorithm = 0;//服用模式 视频 ，音频 copy  其他transcode
			mediaMerger.Start(mediaMaterials, mediaEffects, mediaMergeAlgorithm, mediaProduct);//start to merge/transcode 
			mediaMerger.setMediaProcesserListener(this);//监听转码进度和错误，回掉方法都在onMediaProcesserError和onMediaProcesserInfo
		} else {
			// A null detail info starts no merger, so the failure is reported to the listener here.
			LogUtils.error("getMediaDetailInfo Fail");
			mListener.onTransCodeFail();
		}
	}
	/**
	 * 视频转码时按一个固定的分辨率来转码
	 * @param url
	 */
	public void transCodeResolution(String url) {
		// Uses the preset from setVideoResolution; videoSize must already be set, because both
		// orientation branches and the log below dereference it.
		detailInfo = MediaInfo.getMediaDetailInfo(url);
		if (detailInfo != null) {
			LogUtils.error("MediaDetailInfo hasVideo : "
					+ String.valueOf(detailInfo.hasVideo));
			LogUtils.error("MediaDetailInfo hasAudio : "
					+ String.valueOf(detailInfo.hasAudio));
			LogUtils.error("MediaDetailInfo videoWidth : "
					+ String.valueOf(detailInfo.videoWidth));
			LogUtils.error("MediaDetailInfo videoHeight : "
					+ String.valueOf(detailInfo.videoHeight));
			LogUtils.error("MediaDetailInfo videoFps : "
					+ String.valueOf(detailInfo.videoFps));
			LogUtils.error("MediaDetailInfo kbps : "
					+ String.valueOf(detailInfo.kbps));
			LogUtils.error("MediaDetailInfo durationMs : "
					+ String.valueOf(detailInfo.durationMs));
			LogUtils.error("MediaDetailInfo rotate : "
					+ String.valueOf(detailInfo.rotate));
			LogUtils.error("MediaDetailInfo isH264Codec : "
					+ String.valueOf(detailInfo.isH264Codec));
			LogUtils.error("MediaDetailInfo isAACCodec : "
					+ String.valueOf(detailInfo.isAACCodec));

			mediaMerger = new MediaMerger();//转码
			mediaMaterials = new MediaMaterial[1];//素材队列，该队列只是简单的单片列表，要复杂的多个视频拼接功能 需自行N多片的列表
			mediaMaterials[0] = new MediaMaterial();
			mediaMaterials[0].url = url;
			if (detailInfo.hasVideo && !detailInfo.hasAudio) {
				mediaMaterials[0].media_material_type = 1;
			} else if (!detailInfo.hasVideo && detailInfo.hasAudio) {
				mediaMaterials[0].media_material_type = 2;
			} else {
				mediaMaterials[0].media_material_type = 0;
			}
			mediaMaterials[0].startPos = 0;
			mediaMaterials[0].endPos = detailInfo.durationMs;
			mediaMaterials[0].volume = 1.0f;
			mediaMaterials[0].speed = 1.0f;
			mediaEffects = null;//特效队列，普通转码要为空
			mediaProduct = new MediaProduct();//制品信息	
			mediaProduct.url = FileUtil.generateRecordVideoName(PPTV_PRODUCT,url.substring(url
					.lastIndexOf("/") + 1, url.length() - 4)).getAbsolutePath();//转码输出到的文件
			mediaProduct.media_product_type = 0;
			mediaProduct.hasVideo = detailInfo.hasVideo;
			mediaProduct.hasAudio = detailInfo.hasAudio;
			mediaProduct.bps = detailInfo.kbps;
			if (detailInfo.rotate == 90 || detailInfo.rotate == 270) {
				mediaProduct.videoWidth = detailInfo.videoHeight;
				mediaProduct.videoHeight = detailInfo.videoWidth;
			} else {
				mediaProduct.videoWidth = detailInfo.videoWidth;
				mediaProduct.videoHeight = detailInfo.videoHeight;
			}
			//横屏
			if(mediaProduct.videoWidth > mediaProduct.videoHeight){
				//origin video bigger than videoSize
				if(mediaProduct.videoWidth > videoSize.height){
					// The float casts keep the ratios from truncating to 0 under integer division.
					// For 1920x1080 at 720P (720x1280), 1280/1920 equals 720/1080, so the else
					// branch gives a width of 720 * 1920 / 1080 = 1280 and a height of 720.
					if(((float)videoSize.height/mediaProduct.videoWidth) < ((float)videoSize.width/mediaProduct.videoHeight)){//videoHeight/videoWidth < videoHeight/videoWidth
						// The long edge limits here: 1920x800 at 720P gives 1280/1920 = 0.667 <
						// 720/800 = 0.9, so the height becomes 1280 * 800 / 1920 = 533 by integer
						// division, then 534, and the width 1280.
						mediaProduct.videoHeight = videoSize.height * mediaProduct.videoHeight / mediaProduct.videoWidth;
						// An odd result is bumped up by one so the output dimension is always
						// even.
						if(mediaProduct.videoHeight %2==1){++mediaProduct.videoHeight;}
						mediaProduct.videoWidth  = videoSize.height;
					}else{
						mediaProduct.videoWidth  = videoSize.width *  mediaProduct.videoWidth / mediaProduct.videoHeight;
						if(mediaProduct.videoWidth %2==1){++mediaProduct.videoWidth;}
						mediaProduct.videoHeight = videoSize.width;
					}
					// The preset bitrate replaces the source bitrate only when the frame is scaled
					// down; a source already within the preset keeps its own size and kbps.
					mediaProduct.bps = videoBitrate;
				}
			}else{
				//origin video bigger than videoSize
				if(mediaProduct.videoWidth > videoSize.width){
					// For 1080x1920 at 360P (360x480) the else branch runs, giving a width of 480
					// * 1080 / 1920 = 270 and a height of 480.
					if(((float)videoSize.width/mediaProduct.videoWidth) < ((float)videoSize.height/mediaProduct.videoHeight)){//videoWidth/videoWidth < videoHeight/videoHeight
						// The short edge limits here: 1080x1300 at 720P gives 720/1080 = 0.667 <
						// 1280/1300 = 0.98, so the height becomes 720 * 1300 / 1080 = 866 and the
						// width 720.
						mediaProduct.videoHeight = videoSize.width * mediaProduct.videoHeight / mediaProduct.videoWidth;
						if(mediaProduct.videoHeight %2==1){++mediaProduct.videoHeight;}
						mediaProduct.videoWidth  = videoSize.width;
					}else{
						mediaProduct.videoWidth  = videoSize.height *  mediaProduct.videoWidth / mediaProduct.videoHeight;
						if(mediaProduct.videoWidth %2==1){++mediaProduct.videoWidth;}
						mediaProduct.videoHeight = videoSize.height;
					}
					mediaProduct.bps = videoBitrate;
				}
			}			
			LogUtils.error(" videoWidth : " + videoSize.width + " videoHeight : " + videoSize.height + " videoBitrate : "+videoBitrate);
			LogUtils.error(" product_videoWidth : " + mediaProduct.videoWidth + " product_videoHeight : " + mediaProduct.videoHeight + "product_videoBitrate : " + mediaProduct.bps);
			mediaMergeAlgorithm = 0;//服用模式 视频 ，音频 copy  其他transcode
			mediaMerger.Start(mediaMaterials, mediaEffects, mediaMergeAlgorithm, mediaProduct);//start to merge/transcode 
			mediaMerger.setMediaProcesserListener(this);//监听转码进度和错误，回掉方法都在onMediaProcesserError和onMediaProcesserInfo
		} else {
			LogUtils.error("getMediaDetailInfo Fail");
			mListener.onTransCodeFail();
		}
	}

	/**
	 * 自动选取最好的转码大小来转码
	 * 特别说明：
	 * 		如果被转码的视频分辨率已经比360P还小了，这时就不用转码了，以防被转码的视频很小，转码后反而比原视频大了
	 * @param url
	 */
	public void transCodeAuto(String url) {
		// Sources with either stored edge below 360 are passed through at their own size and
		// bitrate; larger ones are mapped to a preset and scaled to fit it.
		detailInfo = MediaInfo.getMediaDetailInfo(url);
		if (detailInfo != null) {
			LogUtils.error("MediaDetailInfo hasVideo : "
					+ String.valueOf(detailInfo.hasVideo));
			LogUtils.error("MediaDetailInfo hasAudio : "
					+ String.valueOf(detailInfo.hasAudio));
			LogUtils.error("MediaDetailInfo videoWidth : "
					+ String.valueOf(detailInfo.videoWidth));
			LogUtils.error("MediaDetailInfo videoHeight : "
					+ String.valueOf(detailInfo.videoHeight));
			LogUtils.error("MediaDetailInfo videoFps : "
					+ String.valueOf(detailInfo.videoFps));
			LogUtils.error("MediaDetailInfo kbps : "
					+ String.valueOf(detailInfo.kbps));
			LogUtils.error("MediaDetailInfo durationMs : "
					+ String.valueOf(detailInfo.durationMs));
			LogUtils.error("MediaDetailInfo rotate : "
					+ String.valueOf(detailInfo.rotate));
			LogUtils.error("MediaDetailInfo isH264Codec : "
					+ String.valueOf(detailInfo.isH264Codec));
			LogUtils.error("MediaDetailInfo isAACCodec : "
					+ String.valueOf(detailInfo.isAACCodec));

			mediaMerger = new MediaMerger();//转码
			mediaMaterials = new MediaMaterial[1];//素材队列，该队列只是简单的单片列表，要复杂的多个视频拼接功能 需自行N多片的列表
			mediaMaterials[0] = new MediaMaterial();
			mediaMaterials[0].url = url;
			if (detailInfo.hasVideo && !detailInfo.hasAudio) {
				mediaMaterials[0].media_material_type = 1;
			} else if (!detailInfo.hasVideo && detailInfo.hasAudio) {
				mediaMaterials[0].media_material_type = 2;
			} else {
				mediaMaterials[0].media_material_type = 0;
			}
			mediaMaterials[0].startPos = 0;
			mediaMaterials[0].endPos = detailInfo.durationMs;
			mediaMaterials[0].volume = 1.0f;
			mediaMaterials[0].speed = 1.0f;
			mediaEffects = null;//特效队列，普通转码要为空
			mediaProduct = new MediaProduct();//制品信息	

			mediaProduct.url = FileUtil.generateRecordVideoName(PPTV_PRODUCT,url.substring(url
					.lastIndexOf("/") + 1, url.length() - 4)).getAbsolutePath();//转码输出到的文件
			mediaProduct.media_product_type = 0;
			mediaProduct.hasVideo = detailInfo.hasVideo;//拍摄时是否有视频
			mediaProduct.hasAudio = detailInfo.hasAudio;//拍摄时是否有音频

			//remux or transcode
			if(detailInfo.videoWidth >= 360 && detailInfo.videoHeight >= 360){
				// Rotation is applied before bucketing so that orientation below reflects the
				// displayed frame.
				if (detailInfo.rotate == 90 || detailInfo.rotate == 270) {
					mediaProduct.videoWidth = detailInfo.videoHeight;
					mediaProduct.videoHeight = detailInfo.videoWidth;
				} else {
					mediaProduct.videoWidth = detailInfo.videoWidth;
					mediaProduct.videoHeight = detailInfo.videoHeight;
				}
				int width = 480;
				int height = 360;
				//横屏
				if(mediaProduct.videoWidth > mediaProduct.videoHeight){
					// Each edge is rounded down to the nearest preset value for that edge: the
					// short edge to 360, 480, 540, 720 or 1080, and the long edge to 480, 640,
					// 960, 1280 or 1920, so 1000x600 gives 960 and 540.
					if(360 <= mediaProduct.videoHeight && mediaProduct.videoHeight < 480){
						height = 360;
					}else if(480 <= mediaProduct.videoHeight && mediaProduct.videoHeight < 540){
						height = 480;
					}else if(540 <= mediaProduct.videoHeight && mediaProduct.videoHeight < 720){
						height = 540;
					}else if(720 <= mediaProduct.videoHeight && mediaProduct.videoHeight < 1080){
						height = 720;
					}else if(1080 <= mediaProduct.videoHeight){
						height = 1080;
					}else{
						height = 0;
					}

					// The long edge can be as small as 361 here, and any value under 480 falls
					// through to 0.
					if(480 <= mediaProduct.videoWidth && mediaProduct.videoWidth < 640){
						width = 480;
					}else if(640 <= mediaProduct.videoWidth && mediaProduct.videoWidth < 960){
						width = 640;
					}else if(960 <= mediaProduct.videoWidth && mediaProduct.videoWidth < 1280){
						width = 960;
					}else if(1280 <= mediaProduct.videoWidth && mediaProduct.videoWidth < 1920){
						width = 1280;
					}else if(1920 <= mediaProduct.videoWidth){
						width = 1920;
					}else{
						width = 0;
					}
				}else{
					// Portrait and square frames bucket the same way with the roles swapped: the
					// short width against the short-edge values and the long height against the
					// long-edge values.
					if(360 <= mediaProduct.videoWidth && mediaProduct.videoWidth < 480){
						width = 360;
					}else if(480 <= mediaProduct.videoWidth && mediaProduct.videoWidth < 540){
						width = 480;
					}else if(540 <= mediaProduct.videoWidth && mediaProduct.videoWidth < 720){
						width = 540;
					}else if(720 <= mediaProduct.videoWidth && mediaProduct.videoWidth < 1080){
						width = 720;
					}else if(1080 <= mediaProduct.videoWidth){
						width = 1080;
					}else{
						width = 0;
					}

					if(480 <= mediaProduct.videoHeight && mediaProduct.videoHeight < 640){
						height = 480;
					}else if(640 <= mediaProduct.videoHeight && mediaProduct.videoHeight < 960){
						height = 640;
					}else if(960 <= mediaProduct.videoHeight && mediaProduct.videoHeight < 1280){
						height = 960;
					}else if(1280 <= mediaProduct.videoHeight && mediaProduct.videoHeight < 1920){
						height = 1280;
					}else if(1920 <= mediaProduct.videoHeight){
						height = 1920;
					}else{
						height = 0;
					}
				}
				// Compares how far each edge overshoots its bucket; the float casts keep the
				// division from truncating, and a zero bucket gives Infinity rather than an
				// exception, so a zero width bucket always selects the else branch.
				if(((float)mediaProduct.videoWidth/width) < ((float)mediaProduct.videoHeight/height)){
					//videoWidth/videoWidth < videoHeight/videoHeight
					int tmp = mediaProduct.videoWidth <= mediaProduct.videoHeight ? width : height;
					// When the long edge overshoots less, the short-edge bucket picks the preset
					// directly, e.g. 540 selects 540P.
					switch(tmp){
					case 360:
						setVideoResolution(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_360P);
						break;
					case 480:
						setVideoResolution(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_480P);
						break;
					case 540:
						setVideoResolution(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_540P);
						break;
					case 720:
						setVideoResolution(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_720P);
						break;
					case 1080:
						setVideoResolution(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_1080P);
						break;
					default:
						break;
					}

					if(mediaProduct.videoWidth > mediaProduct.videoHeight){
						// The height keeps the source's aspect: 1000x600 at 540P gives 960 * 600 /
						// 1000 = 576, and the width becomes 960.
						mediaProduct.videoHeight = videoSize.height * mediaProduct.videoHeight / mediaProduct.videoWidth;
						if(mediaProduct.videoHeight %2==1){++mediaProduct.videoHeight;}
						mediaProduct.videoWidth  = videoSize.height;
					}else {
						// Portrait example: 400x900 buckets to 360 and 640, 400/360 = 1.11 <
						// 900/640 = 1.41, so 360P is chosen and the height becomes 360 * 900 / 400
						// = 810 with the width 360.
						mediaProduct.videoHeight = videoSize.width * mediaProduct.videoHeight / mediaProduct.videoWidth;
						if(mediaProduct.videoHeight %2==1){++mediaProduct.videoHeight;}
						mediaProduct.videoWidth  = videoSize.width;
					}
				}else{
					// Otherwise the long-edge bucket picks the preset one step over: 480 maps to
					// 360P, 640 to 480P, and so on up to 1920 for 1080P.
					int tmp = mediaProduct.videoWidth <= mediaProduct.videoHeight ? height : width;
					switch(tmp){
					case 480:
						setVideoResolution(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_360P);
						break;
					case 640:
						setVideoResolution(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_480P);
						break;
					case 960:
						setVideoResolution(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_540P);
						break;
					case 1280:
						setVideoResolution(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_720P);
						break;
					case 1920:
						setVideoResolution(VIDEO_RESOLUTION_TYPE.VIDEO_RESOLUTION_1080P);
						break;
					default:
						break;
					}
					if(mediaProduct.videoWidth > mediaProduct.videoHeight){
						// For 1920x1080 at 1080P this gives 1080 * 1920 / 1920 = 1080, and the width
						// becomes 1920.
						mediaProduct.videoHeight = mediaProduct.videoHeight * videoSize.height / mediaProduct.videoWidth;
						if(mediaProduct.videoHeight %2==1){++mediaProduct.videoHeight;}
						mediaProduct.videoWidth  = videoSize.height;
					}else {
						// Portrait example: 720x1280 gives 720/720 = 1 and 1280/1280 = 1, so this
						// branch runs, 1280 selects 720P, and the width stays 720 * 1280 / 1280 =
						// 720 with the height 1280.
						mediaProduct.videoWidth  = mediaProduct.videoWidth * videoSize.height /  mediaProduct.videoHeight;
						if(mediaProduct.videoWidth %2==1){++mediaProduct.videoWidth;}
						mediaProduct.videoHeight = videoSize.height ;
					}
				}
				// On this path the preset bitrate is used even if the scaled frame matches the
				// source size.
				mediaProduct.bps = videoBitrate;
				LogUtils.error(" videoWidth : " + videoSize.width + " videoHeight : "
						+ videoSize.height + " videoBitrate : "+videoBitrate);
			}else{
				// Sources under 360 on either edge keep their size and kbps so the output is not
				// larger than the input.
				if (detailInfo.rotate == 90 || detailInfo.rotate == 270) {
					mediaProduct.videoWidth = detailInfo.videoHeight;
					mediaProduct.videoHeight = detailInfo.videoWidth;
				} else {
					mediaProduct.videoWidth = detailInfo.videoWidth;
					mediaProduct.videoHeight = detailInfo.videoHeight;
				}
				mediaProduct.bps = detailInfo.kbps;
			}
			LogUtils.error(" product_videoWidth : "
					+ mediaProduct.videoWidth
					+ " product_videoHeight : "
					+ mediaProduct.videoHeight
					+ "product_videoBitrate : " + mediaProduct.bps);
			mediaMergeAlgorithm = 0;//服用模式 视频 ，音频 copy  其他transcode
			mediaMerger.Start(mediaMaterials, mediaEffects, mediaMergeAlgorithm,
					mediaProduct);//start to merge/transcode 
			mediaMerger.setMediaProcesserListener(this);//监听转码进度和错误，回掉方法都在onMediaProcesserError和onMediaProcesserInfo
		} else {
			LogUtils.error("getMediaDetailInfo Fail");
			mListener.onTransCodeFail();
		}
	}

	// MediaProcesserListener 错误回调
	@Override
	public void onMediaProcesserError(int errorType) {
		// errorType is not examined; every error is reported to the listener the same way.
		mListener.onTransCodeFail();
	}

	// 转码进度回调
	@Override
	public void onMediaProcesserInfo(int infoType, int infoValue) {
		LogUtils.error("onMediaProcesserInfo infoType : " + String.valueOf(infoType)
				+ " infoValue : " + String.valueOf(infoValue));
		// infoType is not checked, so every info event is reported as progress, computed by
		// StringUtil.Percent from infoValue and the source's durationMs.
		mListener.onTransCodeProgress(StringUtil.Percent(infoValue, detailInfo.durationMs));
	}

	/**
	 * Not used by the transcode flow; detail info comes from the synchronous MediaInfo probe.
	 */
	@Override
	public void onMediaProcesserMediaDetailInfo(long duration, int width,
			int durationUnit) {
	}

	@Override
	public void onMediaProcesserMediaThumbnail(String thumbnailPath) {
	}

	@Override
	public void onMediaProcesserEnd() {
		// Success is reported before the merger is stopped and released, with the path stored in
		// mediaProduct and its size read from disk.
		mListener.onTransCodeSuccess(mediaProduct.url,FileUtil.getVideoFileSize(mediaProduct.url));
		// The null check and the reset to null keep a repeated end callback from stopping or
		// releasing the same merger twice.
		if (mediaMerger != null) {
			mediaMerger.Stop();
			mediaMerger.Release();
			mediaMerger = null;
		}
	}

	/**
	 * Callbacks run from the MediaProcesserListener events, apart from the synchronous failure
	 * raised when probing returns null.
	 */
	public interface TransCodeListener {
		void onTransCodeFail();

		/**
		 * @param outputPath 输出文件的绝对路径
		 * @param filesize 输出文件的大小
		 */
		void onTransCodeSuccess(String outputPath ,long filesize);

		/**
		 * 转码进度：
		 * @param progress 百分数 40%
		 */
		void onTransCodeProgress(String progress);
	}

	/**
	 * Looks up both preset tables; the int field makes an unknown or uninitialized key throw
	 * NullPointerException on unboxing, and videoSize then holds the shared VideoSize instance
	 * from the map.
	 */
	public void setVideoResolution(VIDEO_RESOLUTION_TYPE resolution) {
		videoResolution = resolution;
		videoBitrate = mDefaultVideoBitrate.get(resolution);
		videoSize = mDefaultVideoSize.get(resolution);
	}
}
