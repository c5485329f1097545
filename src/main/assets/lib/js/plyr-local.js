var video = document.querySelector('video');
if (video) new Plyr(video);
