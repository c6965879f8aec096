// Stand-in for FishBun's image-loading adapter interface (com.sangcomz.fishbun.adapter.image.ImageAdapter); nothing is loaded.
package com.sangcomz.fishbun.adapter.image

interface ImageAdapter
